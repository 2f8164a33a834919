/*
 * Claims NextDepartureDirectionSectionAdapterItem elements for a delegate-based adapter and builds
 * their holders. The interaction callback and the hideLineIcon flag are fixed per delegate and
 * handed to every holder it creates, so all section headers from one delegate share them. Binding
 * ignores payloads and calls the holder's bind.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.databinding.NextDeparturesDirectionSectionItemBinding
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionSectionAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureDirectionSectionInteraction,
    private val hideLineIcon: Boolean
) : AbsListItemAdapterDelegate<NextDepartureDirectionSectionAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionHolder>() {
    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int): Boolean = item is NextDepartureDirectionSectionAdapterItem

    /**
     * Inflates with attachToParent false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectionHolder =
        NextDepartureDirectionHolder(
                NextDeparturesDirectionSectionItemBinding.inflate(inflater, parent, false),
                hideLineIcon,
                interaction)

    override fun onBindViewHolder(item: NextDepartureDirectionSectionAdapterItem, viewHolder: NextDepartureDirectionHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
