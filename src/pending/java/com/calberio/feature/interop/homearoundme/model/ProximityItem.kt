package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * An item of the around-me list that stands somewhere on the map. Its subclasses live in this
 * package and in the around-me feature, so the class is abstract rather than sealed.
 */
abstract class ProximityItem : ListItem(), AroundMeItem.Categorized, AroundMeItem.Branded {
   abstract override val id: String
   abstract val latLng: LatLng
   abstract val distance: Int
   abstract val detailInfo: DetailViewInfoDefault

   /**
    * Icon and colour of the item; the bus icon and black unless the item has its own.
    */
   open val iconRes: Int get() = com.calberio.core.R.drawable.ic_mode_bus
   open val colorRes: Int get() = com.calberio.design.R.color.black

   /**
    * Set once the details of the item were fetched.
    */
   open var fetchedMoreInfo: Boolean = false
   open val description: String? = null
   open val isAFavorite: Boolean = false

   /**
    * Alias of detailInfo, evaluated again on each access.
    */
   val detailViewInfo: DetailViewInfoDefault get() = detailInfo

   interface Actions {
      val primaryAction: Action?
      val secondaryActions: List<Action>
      val infoAction: Action?
   }
}
