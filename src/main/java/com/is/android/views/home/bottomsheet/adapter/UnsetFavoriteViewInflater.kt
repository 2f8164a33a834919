/*
 * Inflates the unset-favorite row binding with attachToParent false, because the RecyclerView adds
 * item views itself while the parent still supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

internal object UnsetFavoriteViewInflater: (LayoutInflater, ViewGroup) -> HomeBottomSheetItemUnsetFavoriteBinding {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup): HomeBottomSheetItemUnsetFavoriteBinding =
        HomeBottomSheetItemUnsetFavoriteBinding.inflate(p1, p2, false)

}
