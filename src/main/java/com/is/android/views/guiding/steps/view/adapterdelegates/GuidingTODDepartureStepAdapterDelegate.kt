/*
 * Routes on-demand departure steps in the guiding list to GuidingTODDepartureStepViewHolder. Each
 * holder is built with the network manager passed to this delegate, and binding hands the fragment
 * and the item's inner step to bindView.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.ncapdevi.fragnav.NavigationFragment

class GuidingTODDepartureStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val fragment: NavigationFragment

) : AbsListItemAdapterDelegate<GuidingStep.TOD, GuidingStep, GuidingTODDepartureStepViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean {
        // Only the Departure subtype is claimed, even though the item type is GuidingStep.TOD, so
        // other TOD kinds need another delegate.
        return item is GuidingStep.TOD.Departure
    }

    override fun onBindViewHolder(
        item: GuidingStep.TOD,
        holder: GuidingTODDepartureStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind rebuilds the whole view.
        holder.bindView(fragment, item.step)
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingTODDepartureStepViewHolder {
        return GuidingTODDepartureStepViewHolder(parent, appNetworkManager)
    }
}
