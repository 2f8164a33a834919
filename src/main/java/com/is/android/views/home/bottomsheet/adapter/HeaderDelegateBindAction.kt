/*
 * Fills a header row on each bind from holder.item: the image shows only when imgRes is set, and
 * the decoration background follows hasImageDecoration.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding

class HeaderDelegateBindAction(private val holder: AdapterDelegateViewBindingViewHolder<HomeItem.Header, HomeBottomSheetItemHeaderBinding>) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.data = holder.item
        // Set on every bind so a recycled holder never keeps a previous header's image visible.
        holder.binding.image.visibility = if (holder.item.imgRes != null) View.VISIBLE else View.GONE
        holder.item.imgRes?.let { holder.binding.image.setImageResource(it) }
        holder.binding.imgBackground.visibility = if (holder.item.hasImageDecoration) View.VISIBLE else View.GONE
    }
}
