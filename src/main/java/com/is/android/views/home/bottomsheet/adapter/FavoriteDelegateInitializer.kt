/*
 * Sets up a favorite holder once at creation: the card and its more button get separate click
 * handlers, and FavoriteBinder is registered to run on each later bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding

internal class FavoriteDelegateInitializer(
        private val listener: HomeItemInteraction
) : (AdapterDelegateViewBindingViewHolder<Favorite, HomeBottomSheetItemFavoriteBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Favorite, HomeBottomSheetItemFavoriteBinding>) {
        holder.binding.itemContainer.setOnClickListener { view -> onFavoriteItemClicked(holder, listener, view) }
        holder.binding.more.setOnClickListener { view -> onFavoriteMenuClicked(holder, listener, view) }

        holder.bind(FavoriteBinder(holder))
    }

    companion object {
        /**
         * Both handlers read holder.item when clicked, so a recycled holder reports its current
         * item, and the cast assumes the holder carries Favorite; the more button goes to the menu
         * callback and the card goes to the item callback.
         */
        fun onFavoriteMenuClicked(holder: AdapterDelegateViewBindingViewHolder<*, *>, interaction: HomeItemInteraction, view: View) {
            interaction.onFavoriteItemMenuClick(holder.item as Favorite)
        }

        fun onFavoriteItemClicked(holder: AdapterDelegateViewBindingViewHolder<*, *>, interaction: HomeItemInteraction, view: View) {
            interaction.onFavoriteItemClick(holder.item as Favorite)
        }
    }

}
