/*
 * Binds a ride sharing station card and its nested list of lines: each bind sets the station data,
 * then points the inner RecyclerView at the shared view pool and this holder's line adapter, and
 * hands it holder.item.lines.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal class RideSharingStationDataBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>,
    private val pool: RecyclerView.RecycledViewPool,
    private val adapter: AsyncListDifferDelegationAdapter<Transport>
) : (List<@JvmSuppressWildcards Any?>) -> Unit {

    override fun invoke(payloads: List<@JvmSuppressWildcards Any?>) {
        holder.binding.setData(holder.item)

        // The pool is passed in from outside, so line views can be reused across station cards
        // instead of each inner list keeping its own.
        holder.binding.linesRecycler.setRecycledViewPool(pool)
        holder.binding.linesRecycler.adapter = adapter
        // Assigning items to an AsyncListDifferDelegationAdapter diffs against the previous list
        // in the background, so only changed lines are redrawn.
        adapter.items = holder.item.lines
    }
}
