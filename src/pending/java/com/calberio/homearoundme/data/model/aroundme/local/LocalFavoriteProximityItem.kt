package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.core.R
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

/**
 * A saved favourite place shown in the proximity list, offering go-from and go-to actions built
 * from its address.
 */
internal class LocalFavoriteProximityItem(
    private val localPlaceItem: IFavoritePlace<*>,

    override val latLng: LatLng,
    override val iconRes: Int,
    override val colorRes: Int,
    override val brand: AppNetwork.Operator? = null,
    private val address: Address
) : ProximityItem(), ProximityItem.Actions {

    /**
     * The list id comes from the place's id, while the detail view uses favoriteId instead.
     */
    override val id: String = localPlaceItem.id

    //region ProximityItem data
    override var distance: Int = 0
    /**
     * No categories are set, so category filters that test membership match none of these items.
     */
    override val categories: List<ProximityFilters.Category> = emptyList()
    //endregion ProximityItem data

    // region lazily loaded data
    override var fetchedMoreInfo = true
    //endregion

    override fun hasTheSameContentAs(newItem: ListItem) = true
    /**
     * Both comparisons always return true, so a list diff treats any two items as the same item
     * with unchanged content.
     */
    override fun isTheSameAs(newItem: ListItem) = true

    //region AroundMeItem data
    override val detailInfo: DetailViewInfoLocal
        get() = DetailViewInfoLocal(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = null,
            imageUrl = null,
            title = localPlaceItem.label,
            address = localPlaceItem.addressName,
            distance = distance,
            description = null,
            infoBlocks = emptyList(),

            latLng = latLng,
            id = localPlaceItem.favoriteId,
            poiAddress = address,
            isAFavorite = true,
        )
    //endregion AroundMeItem data


    //region data prepared for display
    // create poi since most actions need it
    private val poi = Poi(
        name = localPlaceItem.addressName,
        city = localPlaceItem.city,
        postalCode = localPlaceItem.postCode,
        latLng = latLng,
    )

    /**
     * Info and primary actions start as null; only the two secondary actions are set here.
     */
    override var infoAction: Action? = null

    override var primaryAction: Action? = null
    //endregion Prepared data

    override val secondaryActions: List<Action> = listOf(
        Action.Core.GoFromLocation(
            Action.Type.SECONDARY,
            true,
            R.string.action_go_from,
            poi,
            null
        ),
        Action.Core.GoToLocation(
            Action.Type.SECONDARY,
            true,
            R.string.action_go_there,
            poi,
            null
        )
    )
}
