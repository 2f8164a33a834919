/*
 * Per-holder setup for ride sharing station cards: it wires the card click, builds one line
 * adapter for the holder, and registers a RideSharingStationDataBinder carrying that adapter and
 * the shared pool. Taps on the card and on its lines both send the station item to the same
 * listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal class RideSharingStationDelegateFunction(
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : (AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>) {
        holder.binding.cardView.setOnClickListener { handleCardClick(onClickListener, holder, it) }

        // Runs once per holder, not per bind, so this adapter lasts through recycling and each
        // bind only replaces its items.
        val linesAdapter = linesAdapter(holder.context, RideSharingStationLineClickAction(onClickListener, holder))
        holder.bind(RideSharingStationDataBinder(holder, viewPool, linesAdapter))
    }

    companion object {
        private fun handleCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>, view: View) {
            onClickListener.invoke(holder.item)
        }
    }
}
