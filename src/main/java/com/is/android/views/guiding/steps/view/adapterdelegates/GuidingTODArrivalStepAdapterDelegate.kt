/*
 * Routes the arrival half of an on-demand transport step to its own view holder. isForViewType
 * rejects every other item type. On bind, only the inner step is passed to bindView, and the
 * guiding wrapper is dropped.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep

/**
 * Adapter delegate for the arrival end of an on-demand transport step.
 */
class GuidingTODArrivalStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.TOD.Arrival, GuidingStep, GuidingTODArrivalStepViewHolder>() {

    override fun onBindViewHolder(step: GuidingStep.TOD.Arrival, viewHolder: GuidingTODArrivalStepViewHolder, list: List<Any>) =
        viewHolder.bindView(step.step)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.TOD.Arrival

    override fun onCreateViewHolder(parent: ViewGroup): GuidingTODArrivalStepViewHolder = GuidingTODArrivalStepViewHolder(parent)
}
