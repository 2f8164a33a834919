/*
 * Registers HeaderDelegateBindAction on each header view holder; being stateless, the single
 * object serves all holders, and each bind reads that holder's current item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding

internal object HeaderDelegateBinder : (AdapterDelegateViewBindingViewHolder<HomeItem.Header, HomeBottomSheetItemHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeItem.Header,
            HomeBottomSheetItemHeaderBinding>) = holder.bind(HeaderDelegateBindAction(holder))
}
