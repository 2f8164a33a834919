/*
 * Models a free-floating vehicle near the user as a proximity list item, built from its operator,
 * mode, position, actions and vehicle details. Reading detailInfo calls the infoBlock getter,
 * which uses canShowAutonomy and getAutonomy to decide what detail rows to show. Icon, color and
 * info rows are recomputed on every read, not stored. The list diff uses isTheSameAs to match
 * items by mode and id, then hasTheSameContentAs to compare the whole data class.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.util.getModeIconUrl
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.isNotEmpty

data class FreeFloatingVehicle(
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
    override val mode: Modes,
    override val modeImageName: String?,
    val name: String?,
    private val city: String,
    private val address: String?,
    private val batteryLevel: Int?,
    internal val autonomy: Int?,
    private val plateNumber: String?,
    private val fare: String?,
    private val isReserved: Boolean,
    private val isDisabled: Boolean,
    private val isLocked: Boolean
) : ProximityItem(), AroundMeItem.Modded, ProximityItem.Actions {

    /**
     * Passes black to getColorRes, while detailInfo instead calls getColorRes() with no argument
     * and applies black only when that call returns null.
     */
    override val colorRes: Int get() = mode.getColorRes(color.black)

    /**
     * Uses the bus drawable whenever the mode has no drawable of its own.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    /**
     * Builds a fresh list on each read with at most four rows, in this order: name, autonomy,
     * fare, plate. Each row is added only when its value is present.
     */
    private val infoBlock: List<InfoBlock>
        get() = mutableListOf<InfoBlock>().apply {
            if (name.isNotEmpty()) {
                add(
                    InfoBlock.Default(
                        title = StringResource(R.string.free_floating_name),
                        value = StringResource(name!!)
                    )
                )
            }
            // This is the only row with a value color, which is green.
            if (canShowAutonomy()) {
                add(
                    InfoBlock.Default(
                        title = StringResource(R.string.free_floating_vehicle_autonomy),
                        value = StringResource(getAutonomy()),
                        valueColor = ColorResource(color.real_time_green)
                    )
                )
            }
            if (fare != null) {
                add(InfoBlock.Default(title = StringResource(R.string.priceinfo), value = StringResource(fare)))
            }
            if (plateNumber != null) {
                add(
                    InfoBlock.Default(title = StringResource(R.string.free_floating_plate), value = StringResource(plateNumber))
                )
            }
        }

    /**
     * True when either value is known, so getAutonomy returns a non-empty string here. For
     * example, autonomy 12500 becomes "12 km" because integer division truncates. With autonomy
     * null and batteryLevel 80, the result is "80 %".
     */
    fun canShowAutonomy(): Boolean = autonomy != null || batteryLevel != null

    // Range in km when known, otherwise the battery level in percent
    fun getAutonomy(): String =
        autonomy?.let { "${it / 1000} km" }
            ?: batteryLevel?.let { "$it %" }
            ?: ""

    override val detailInfo: DetailViewInfo
        get() {
            // A logo derived from the mode image name takes precedence over the operator's logo.
            val logo = modeImageName?.getModeIconUrl() ?: brand?.logoUrl
            // The subtitle falls back from the free-floating type name, to the mode name, to the
            // unknown-capacity string. The title falls back from the brand name to the mode's
            // toString.
            return DetailViewInfo(
                iconRes = iconRes,
                colorRes = mode.getColorRes() ?: color.black,
                subTitle = mode.getFreeFloatingTypeNameRes()?.let(::StringResource)
                    ?: mode.getModeName()
                        ?.let {
                            StringResource(it)
                        }
                    ?: StringResource(com.calberio.homearoundme.R.string.around_me_capacity_unknown),
                imageUrl = logo,
                title = brand?.name ?: mode.toString(),
                address = address,
                distance = distance,
                description = description,
                infoBlocks = infoBlock
            )
        }

    /**
     * Data class equality compares every constructor property, including the mutable
     * fetchedMoreInfo, so changing that flag alone makes the contents differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is FreeFloatingVehicle && this == newItem

    /**
     * Matches items by mode and id only, so the same id under another mode counts as a different
     * item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is FreeFloatingVehicle && mode == newItem.mode && id == newItem.id
}
