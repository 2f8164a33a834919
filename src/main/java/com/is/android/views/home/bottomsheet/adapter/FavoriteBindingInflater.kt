/*
 * Inflates the favorite card binding unattached; the RecyclerView adds the view, while the parent
 * provides layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding

internal object FavoriteBindingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemFavoriteBinding {
        return HomeBottomSheetItemFavoriteBinding.inflate(inflater, root, false)
    }
}
