/*
 * Models a secure bike park as a proximity list item that also carries a transport mode,
 * defaulting to SECUREBIKEPARK. Colour and icon come from that mode's lookups, and detailInfo
 * assembles name, address, distance, description, brand logo and up to two stand-count blocks each
 * time it is read. A stand count of -1 drops its block. Identity is the id alone, while content
 * equality is the data-class equals over every constructor property.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

/**
 * Keep the first eight parameters in this order: the mapper passes most of them by position, and
 * primaryAction and infoAction share a type, so swapping them would still compile.
 */
data class SecureBikePark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,

    override var fetchedMoreInfo: Boolean = false,

    override val description: String?,
    val name: String,
    private val city: String?,
    val secureBikeStands: Int,
    private val coveredBikeStand: Int,
    private val address: String?,

    override val mode: Modes = Modes.SECUREBIKEPARK,
    override val modeImageName: String? = null
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    @get:ColorRes
    override val colorRes: Int
        get() {
            return Modes.SECUREBIKEPARK.getColorRes(com.calberio.design.R.color.mode_secure_bike_park)
        }

    @get:DrawableRes
    override val iconRes: Int
        get() {
            // Falls back to the module's own secure bike park drawable when the mode lookup
            // returns null.
            return Modes.SECUREBIKEPARK.getDrawable() ?: R.drawable.ic_mode_secure_bike_park
        }

    /**
     * Recomputed on each read, giving zero, one or two blocks: for example 8 secured and -1
     * covered stands yields only the capacity block with quantity 8.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = mutableListOf<DetailViewInfo.InfoBlock.Default>().apply {
            // A count of 0 still adds the block, passing the plural together with a separate
            // string for zero.
            if (secureBikeStands != -1) {
                add(
                    element = DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = StringResource
                            .quantity(
                                plural = R.plurals.proximity_details_securebikepark_secured_stands,
                                ifZero = R.string.proximity_details_securebikepark_secured_stands_none,
                                quantity = secureBikeStands
                            )
                    )
                )
            }
            // Checked independently of the secured count, so covered stands can show even when the
            // secured count is -1.
            if (coveredBikeStand != -1) {
                add(
                    element = DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_securebikestand_covered_title),
                        value = StringResource
                            .quantity(
                                plural = R.plurals.proximity_details_securebikepark_covered_stands,
                                ifZero = R.string.proximity_details_securebikepark_secured_stands_none,
                                quantity = coveredBikeStand
                            )
                    )
                )
            }
        }

    /**
     * Unlike the ride-sharing park, the title is always the park name and the address line uses
     * the stored address, whether or not a brand is present.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = StringResource(com.calberio.homearoundme.R.string.proximity_mode_securebikepark),
            imageUrl = brand?.logoUrl,
            title = name,
            address = address,
            distance = distance,
            description = description,
            infoBlocks = infoBlock
        )

    /**
     * Equality includes the private city, covered count and address plus fetchedMoreInfo and mode,
     * so a change in any of them counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = (newItem is SecureBikePark) && (this == newItem)
    override fun isTheSameAs(newItem: ListItem): Boolean = (newItem is SecureBikePark) && (this.id == newItem.id)
}
