/*
 * Lets a delegate-based RecyclerView adapter show direct schedule rows. The adapter asks
 * isForViewType for each list element and this delegate claims only NextDepartureDirectAdapterItem
 * instances, then inflates rows through the holder's secondary constructor and fills them with
 * bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectAdapterDelegate(
    private val inflater: LayoutInflater
) : AbsListItemAdapterDelegate<NextDepartureDirectAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectHolder>() {
    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int): Boolean = item is NextDepartureDirectAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectHolder =
        NextDepartureDirectHolder(inflater, parent)

    /**
     * Payloads in list are ignored, so any partial update rebinds the whole row.
     */
    override fun onBindViewHolder(item: NextDepartureDirectAdapterItem, viewHolder: NextDepartureDirectHolder, list: List<Any>) {
        viewHolder.bindView(item)
    }
}
