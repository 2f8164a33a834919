/*
 * A point of interest shown in the around-me list and on the map, carrying its actions and filter
 * categories. Its icon, colour and detail view all come from the sub-category id. List diffing
 * matches items by id and treats any change in data as new content.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getIconRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo and isAFavorite default to false, like the ProximityItem members they override.
 */
data class PointOfInterest(
   override val id: String,
   override val distance: Int,
   override val latLng: LatLng,
   override var fetchedMoreInfo: Boolean = false,
   override val description: String?,
   override val brand: AppNetwork.Operator?,
   val name: String,
   val category: Place.PointOfInterest.Category,
   val subCategory: Place.PointOfInterest.Category,
   val city: String?,
   val address: String?,
   override val primaryAction: Action?,
   override val secondaryActions: List<Action>,
   override val infoAction: Action?,
   override val categories: List<ProximityFilters.Category>,
   override val isAFavorite: Boolean = false,
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.HasPoi {
   /**
    * The sub-category, not the category, drives the icon and colour.
    */
   override val poi: PointOfInterestSubCategory get() = subCategory.id
   override val colorRes: Int get() = poi.getColorRes()
   override val iconRes: Int get() = poi.getIconRes()

   /**
    * Each read builds a new DetailViewInfo. The subtitle falls back to the generic places string
    * when the sub-category has no label, and a missing address shows as empty.
    */
   override val detailInfo: DetailViewInfo
      get() = DetailViewInfo(
         iconRes = iconRes,
         colorRes = colorRes,
         subTitle = subCategory.label?.let { StringResource(it) } ?: StringResource(R.string.poi_places),
         imageUrl = brand?.logoUrl,
         title = name,
         address = address.orEmpty(),
         distance = distance,
         description = description,
         infoBlocks = emptyList(),
      )
   //region comparison
   override fun isTheSameAs(newItem: ListItem): Boolean = newItem is PointOfInterest && id == newItem.id
   /**
    * Data-class equality covers every constructor property, including the mutable fetchedMoreInfo,
    * so setting it marks the item as changed.
    */
   override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is PointOfInterest && this == newItem
   //endregion
}
