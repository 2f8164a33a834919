/*
 * Sets up an info view holder once: the container tap and the more button each pass holder.item,
 * read at tap time, to HomeItemInteraction, and InfoDelegateBindAction runs on every later bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding

internal class InfoDelegateBinder(private val interaction: HomeItemInteraction) : (AdapterDelegateViewBindingViewHolder<Info, HomeBottomSheetItemInfoBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Info, HomeBottomSheetItemInfoBinding>) {
        holder.binding.itemContainer.setOnClickListener {
            interaction.onInfoItemClick(holder.item)
        }
        holder.binding.more.setOnClickListener {
            interaction.onInfoItemMenuClick(holder.item)
        }

        holder.bind(InfoDelegateBindAction(holder))
    }
}
