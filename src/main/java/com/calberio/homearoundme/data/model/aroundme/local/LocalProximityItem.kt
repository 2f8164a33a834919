/*
 * Turns a bare LocalItem and its Android Address into a proximity list item offering only
 * route-from and route-to actions. The id and position come from the LocalItem, while the title
 * and the Poi behind both actions come from the Address. Distance starts at zero and can be set.
 * The detail info is rebuilt on every read, so it shows the current distance.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.core.R as CoreR
import com.calberio.design.R
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.getAddressLineNullable

/**
 * When getAddressLineNullable(0) gives null, the title and the Poi name fall back to the Address
 * coordinates; for example, 48.85 and 2.35 give "48.85,2.35".
 */
internal class LocalProximityItem(
    override val brand: AppNetwork.Operator?,
    localItem: LocalItem,
    private val address: Address
) : ProximityItem(), ProximityItem.Actions {

    /**
     * The detail info is built without an id, so it uses the default "ADDRESS|lat,lng" form from
     * latLng instead of this id.
     */
    override val id: String = localItem.id
    /**
     * The Poi takes its position from the Address, not from this value, so the two differ if the
     * Address does not match the LocalItem.
     */
    override val latLng: LatLng = localItem.latLng

    //region ProximityItem data
    override var distance: Int = 0
    override val categories: List<ProximityFilters.Category> = emptyList()
    //endregion ProximityItem data

    // region lazily loaded data
    override var fetchedMoreInfo = true
    //endregion

    override fun hasTheSameContentAs(newItem: ListItem) = true
    /**
     * Both comparisons always return true.
     */
    override fun isTheSameAs(newItem: ListItem) = true

    //region AroundMeItem data
    override val detailInfo: DetailViewInfoLocal
        get() = DetailViewInfoLocal(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = null,
            imageUrl = null,
            title = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}",
            address = null,
            distance = distance,
            description = null,
            infoBlocks = emptyList(),

            latLng = latLng,
            poiAddress = address,
            isAFavorite = false,
        )
    //endregion AroundMeItem data

    //region data prepared for display
    override val iconRes: Int = R.drawable.ic_poi_white_24dp
    /**
     * The icon and color are fixed here, unlike the favorite item, which takes them as constructor
     * arguments.
     */
    override val colorRes: Int = R.color.networkPrimaryColor
    //endregion

    // create poi since most actions need it
    private val poi = Poi(
        name = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}",
        city = address.locality,
        postalCode = address.postalCode,
        latLng = LatLng(address.latitude, address.longitude)
    )

    /**
     * Stays null; only the secondary actions are offered.
     */
    override var infoAction: Action? = null

    override var primaryAction: Action? = null

    /**
     * Both actions share one Poi built from the Address.
     */
    override val secondaryActions: List<Action> = listOf(
        Action.Core.GoFromLocation(
            Action.Type.SECONDARY,
            true,
            CoreR.string.action_go_from,
            poi,
            null
        ),
        Action.Core.GoToLocation(
            Action.Type.SECONDARY,
            true,
            CoreR.string.action_go_there,
            poi,
            null
        )
    )
}
