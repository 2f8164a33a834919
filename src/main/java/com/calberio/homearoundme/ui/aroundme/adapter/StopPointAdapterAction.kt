/*
 * Wraps the click action for a stop point row. It keeps the holder rather than an item, so each
 * call passes whatever item the holder is bound to at that moment.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal class StopPointAdapterAction(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>,
) : () -> Unit {
    override fun invoke() {
        onClickListener(holder.item)
    }
}
