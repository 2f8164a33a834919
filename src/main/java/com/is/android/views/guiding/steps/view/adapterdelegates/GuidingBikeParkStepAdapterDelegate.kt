/*
 * Adapter delegate that handles only BikePark entries of a GuidingStep list. It builds holders
 * with the bike park layout and the AppNetworkManager, and binds each row with the
 * NavigationFragment passed at construction.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.ncapdevi.fragnav.NavigationFragment

class GuidingBikeParkStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<GuidingStep.BikePark, GuidingStep, GuidingBikeParkStepViewHolder>() {

    /**
     * This check matches the narrowed item type, so the base class can hand onBindViewHolder a
     * BikePark without a failing cast.
     */
    override fun isForViewType(
        item: GuidingStep,
        items: List<GuidingStep>,
        position: Int
    ): Boolean {
        return item is GuidingStep.BikePark
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingBikeParkStepViewHolder {
        return GuidingBikeParkStepViewHolder(
            parent,
            R.layout.guiding_roadmap_v2_timeline_bikepark,
            appNetworkManager
        )
    }

    override fun onBindViewHolder(
        item: GuidingStep.BikePark,
        holder: GuidingBikeParkStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind redraws the whole row.
        holder.bindItem(item, fragment)
    }
}
