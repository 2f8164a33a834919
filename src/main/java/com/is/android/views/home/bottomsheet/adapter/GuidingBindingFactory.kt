/*
 * Inflates the guiding roadmap item binding under the given parent without attaching it, leaving
 * attachment to RecyclerView while the parent still supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding

internal object GuidingBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemGuidingRoadmapBinding {
  override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemGuidingRoadmapBinding {
    return HomeBottomSheetItemGuidingRoadmapBinding.inflate(
      inflater,
      root,
      false
    )
  }
}
