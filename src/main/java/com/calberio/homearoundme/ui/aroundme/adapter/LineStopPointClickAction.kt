/*
 * Wraps a row click as an action with no arguments that passes the holder's clustered line stop
 * point to the listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal class LineStopPointClickAction(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>
) : () -> Unit {

    override fun invoke() {
        // holder.item is read at call time, so a recycled holder yields the item it is currently
        // bound to.
        onClickListener.invoke(holder.item)
    }
}
