/*
 * On each bind, pushes the journey item into its data-binding layout, styles the container from
 * the card options when present, and gives the binding a lifecycle owner, since a binding observes
 * LiveData only with one.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

internal class UserJourneyTodBindCallback(
    private val holder: AdapterDelegateViewBindingViewHolder<UserJourneyTod, HomeBottomSheetItemUserJourneyTodBinding>,
    private val viewLifecycleOwner: LifecycleOwner
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        holder.binding.apply {
            data = holder.item
            holder.item.cardOptions.apply {
                this?.applyOptionsToView(holder.binding.itemContainer)
            }
            // Set only the first time, so a recycled holder keeps its existing owner.
            if (this.lifecycleOwner == null) {
                this.lifecycleOwner = viewLifecycleOwner
            }
        }
    }
}
