package com.`is`.android.views.favorites.favoritedestinations

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

/**
 * Two favourite places are the same entry when they share their id; a change in any other field
 * (name, order, icon...) redraws it.
 */
class FavoritePlaceDiffer : DiffUtil.ItemCallback<IFavoritePlace<*>>() {
    override fun areItemsTheSame(oldItem: IFavoritePlace<*>, newItem: IFavoritePlace<*>): Boolean =
        oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: IFavoritePlace<*>, newItem: IFavoritePlace<*>): Boolean =
        oldItem == newItem
}
