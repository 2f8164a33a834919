/*
 * Wires a journey row once per view holder. The journey card and the live layout's container each
 * get their own click handler, forwarding the holder's current item to HomeItemInteraction as a
 * regular or a live click. Per-bind filling goes to UserJourneyTodBindCallback, together with the
 * view lifecycle owner it puts on the binding.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

internal class UserJourneyTodDelegateBinder(
    private val listener: HomeItemInteraction,
    private val viewLifecycleOwner: LifecycleOwner
) : (AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>) {
        with(holder.binding) {
            userJourneyItem.setOnClickListener { view -> onUserJourneyTodClick(holder, listener, view) }
            // liveLayout is an included binding whose container gets a separate handler, so its
            // taps reach onUserJourneyLiveTodClick instead.
            liveLayout.itemContainer.setOnClickListener { view -> onUserJourneyLiveTodClick(holder, listener, view) }
        }
        holder.bind(UserJourneyTodBindCallback(holder, viewLifecycleOwner))
    }

    companion object {
        /**
         * Both handlers read holder.item at click time, so a rebound holder reports its new item.
         */
        fun onUserJourneyTodClick(
            holder: AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>,
            manager: HomeItemInteraction,
            view: View
        ) {
            manager.onUserJourneyTodClick(holder.item)
        }
        
        fun onUserJourneyLiveTodClick(
            holder: AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>,
            manager: HomeItemInteraction,
            view: View
        ) {
            manager.onUserJourneyLiveTodClick(holder.item)
        }
    }
}
