/*
 * Inflates the favorite-schedule item binding under the given parent without attaching it, since
 * RecyclerView attaches item views itself while the parent still supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding

internal object FavoriteScheduleBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteScheduleBinding {
  override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemFavoriteScheduleBinding {
    return HomeBottomSheetItemFavoriteScheduleBinding.inflate(
      inflater,
      root,
      false
    )
  }
}
