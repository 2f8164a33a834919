package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * Sealed, so every subclass is declared in this module and package.
 */
sealed class ProximityItem : ListItem(), AroundMeItem.Categorized, AroundMeItem.Branded {
   abstract override val id: String
   abstract val latLng: LatLng
   abstract val distance: Int
   abstract val detailInfo: DetailViewInfoDefault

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
