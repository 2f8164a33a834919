/*
 * Claims NextDepartureDirectionTimeAdapterItem elements for a delegate-based adapter. Each holder
 * is created with the delegate's one LayoutInflater and interaction, so every time row reports its
 * clicks to the same callback. Binding goes to the holder's bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionTimeAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureDirectionTimeItemInteraction
) : AbsListItemAdapterDelegate<NextDepartureDirectionTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionTimeHolder>() {
    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int): Boolean = item is NextDepartureDirectionTimeAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectionTimeHolder =
        NextDepartureDirectionTimeHolder(inflater, parent, interaction)

    /**
     * The payloads in list are unused, so partial updates redraw the whole row.
     */
    override fun onBindViewHolder(item: NextDepartureDirectionTimeAdapterItem, viewHolder: NextDepartureDirectionTimeHolder, list: List<Any>) {
        viewHolder.bindView(item)
    }
}
