/*
 * Wires an unset-favorite row once per view holder. It attaches the add button's click handler,
 * which forwards the item to HomeItemInteraction, and hands all per-bind filling to
 * UnsetFavoriteBindCallback.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

internal class UnsetFavoriteDelegateBinder(
    private val listener: HomeItemInteraction
) : (AdapterDelegateViewBindingViewHolder<UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>) {
        // The lambda reads holder.item only when clicked, so a recycled holder reports the item it
        // currently shows, not the one bound at setup.
        holder.binding.add.setOnClickListener { view -> onFavoriteAddClick(holder, listener, view) }
        holder.bind(UnsetFavoriteBindCallback(holder))
    }

    companion object {
        fun onFavoriteAddClick(
            holder: AdapterDelegateViewBindingViewHolder<UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>,
            manager: HomeItemInteraction,
            view: View
        ) {
            manager.onFavoriteItemAddClick(holder.item)
        }
    }
}
