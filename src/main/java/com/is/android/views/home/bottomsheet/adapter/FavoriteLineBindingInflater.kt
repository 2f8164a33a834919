/*
 * Inflates the favorite-line card binding without attaching it; the RecyclerView adds the view
 * later, and the parent supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding

internal object FavoriteLineBindingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteLineBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemFavoriteLineBinding {
        return HomeBottomSheetItemFavoriteLineBinding.inflate(inflater, root, false)
    }
}
