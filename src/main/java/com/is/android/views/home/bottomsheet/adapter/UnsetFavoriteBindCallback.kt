/*
 * Fills an unset-favorite row on each bind by building its accessibility text from the item's
 * title resource, handing the item to the data-binding layout, then styling the container from the
 * item's card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

internal class UnsetFavoriteBindCallback(
    private val holder: AdapterDelegateViewBindingViewHolder<UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        holder.item.accessibilityDescription = holder.context.getString(
            R.string.home_bottom_sheet_favorite_item_description_undefined,
            holder.context.getString(holder.item.titleRes)
        )
        holder.binding.data = holder.item
        // When cardOptions is null the ?. call leaves the container unstyled; the payload list p1
        // is not read.
        holder.item.cardOptions.apply {
            this?.applyOptionsToView(holder.binding.itemContainer)
        }
    }
}
