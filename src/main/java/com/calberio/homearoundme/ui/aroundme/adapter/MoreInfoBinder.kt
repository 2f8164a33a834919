/*
 * Sets up the "more info" footer holder by sending clicks on its open-map view to the injected
 * listener with the bound footer item.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfosBinding

/**
 * It only wires the click and registers no bind block, because the footer shows no item data.
 */
internal class MoreInfoBinder(private val onClickListener: (ListItem) -> Unit) :
    Function1<AdapterDelegateViewBindingViewHolder<FooterItem.Info, AroundMeBottomSheetItemMoreInfosBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<FooterItem.Info, AroundMeBottomSheetItemMoreInfosBinding>) {

        // Set click on open map
        holder.binding.openMap.setOnClickListener {
            onClickListener(holder.item)
        }
    }
}
