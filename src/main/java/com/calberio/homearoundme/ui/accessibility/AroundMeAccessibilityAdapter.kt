/*
 * Builds the list adapter for around-me accessible items, where each stop area row shows its name
 * above a nested list of next departures. The stop area delegate holds one adapter variable that
 * bindEvents and bindLayout share. bindEvents creates the nested adapter, and bindLayout attaches
 * it to a row's nested list only if that list has no adapter yet, then passes the departures to
 * it. Every departure interaction object below has an empty body, so taps on nested rows have no
 * effect.
 */
package com.calberio.homearoundme.ui.accessibility

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.homearoundme.databinding.AroundMeAccessibleItemBinding
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdepartures.NextDepartureViewHolder
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface
import java.util.ArrayList

/**
 * One inflater, taken from the given context, serves both the stop area delegate and the final
 * build, so every row is inflated the same way.
 */
fun homeAccessibilityAdapter(context: Context): AsyncListDifferDelegationAdapter<AroundMeAccessibleItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<AroundMeAccessibleItem>().apply {
        // AroundMeAccessibleItemDiff decides which items changed, so the async differ can update
        // only the rows that differ instead of rebinding the whole list.
        diffCallback(AroundMeAccessibleItemDiff)
        withView(stopAreaDelegate(inflater))
    }.build(inflater)
}

/**
 * Each call captures its own adapter variable, so the shared state belongs to this delegate
 * instance only.
 */
private fun stopAreaDelegate(inflater: LayoutInflater): AdapterDelegateBuilder<AroundMeAccessibleItem.StopArea, AroundMeAccessibleItem, AroundMeAccessibleItemBinding> {
    // Created in bindEvents, then reused by bindLayout
    var adapter: NextDeparturesV2Adapter? = null

    return AdapterDelegateBuilder<AroundMeAccessibleItem.StopArea, AroundMeAccessibleItem, AroundMeAccessibleItemBinding>().apply {
        bindBinding { inflater, parent ->
            AroundMeAccessibleItemBinding.inflate(inflater, parent, false)
        }

        // Only StopArea items are bound by this delegate.
        whenViewMatches { it is AroundMeAccessibleItem.StopArea }

        bindLayout { item, binding, _ ->
            binding.stopAreaName.text = item.stopArea.name
            // The adapter must be attached before setItems so the list shows the new departures;
            // each list keeps the adapter it received on its first bind. While none is available
            // nothing is shown and setItems is skipped.
            val listAdapter = binding.nextDeparturesList.adapter as? NextDeparturesV2Adapter
                ?: adapter?.also { binding.nextDeparturesList.adapter = it }
            listAdapter?.setItems(item.nextDepartures)
        }

        // Each time bindEvents runs, a new adapter replaces the captured one. Lists that already
        // hold an adapter keep it, so a newly created adapter reaches only lists that had none. It
        // starts with an empty list and receives items from setItems in bindLayout.
        bindEvents { _, _ ->
            adapter = NextDeparturesV2Adapter(
                AdapterDelegatesManager<List<NextDepartureAdapterInterface>>().apply {
                    // The manager checks delegates in the order they were added, and the first one
                    // whose type check accepts an item renders it, so this order matters if two
                    // delegates could match.
                    addDelegate(NextDepartureDirectAdapterDelegate(inflater))
                        .addDelegate(
                            NextDepartureDirectionSectionAdapterDelegate(
                                inflater,
                                timeSectionItemInteraction,
                                false
                            )
                        )
                        .addDelegate(
                            NextDepartureDirectionTimeAdapterDelegate(
                                inflater,
                                timeItemInteraction
                            )
                        )
                        .addDelegate(
                            NextDepartureDisplayTimeAdapterDelegate(
                                inflater,
                                true,
                                onNextDepartureClickLineDisplay
                            )
                        )
                        .addDelegate(
                            NextDepartureTimesboardAdapterDelegate(
                                inflater,
                                timesboardInteraction
                            )
                        )
                },
                ArrayList()
            )
        }
    }
}

/**
 * Click handler for line display rows; its lambda ignores the departure, so taps do nothing.
 */
private val onNextDepartureClickLineDisplay: NextDepartureViewHolder.NextDepartureInteraction =
    NextDepartureViewHolder.NextDepartureInteraction { _ ->
        //Do nothing
    }

/**
 * Section click handler with an empty body; a tap on a direction section triggers no action.
 */
private val timeSectionItemInteraction = object : NextDepartureDirectionSectionInteraction {
    override fun onItemClicked(
        nextDeparture: NextDeparture,
        direction: ScheduleDirection,
        line: Line?
    ) {
        //Do nothing
    }
}

/**
 * Time item handler with an empty body; direction and line may be null here, and nothing uses
 * them.
 */
private val timeItemInteraction = object : NextDepartureDirectionTimeItemInteraction {
    override fun onItemClicked(nextDeparture: NextDeparture, direction: ScheduleDirection?, line: Line?) {
        //Do nothing
    }
}

/**
 * Timesboard click handler with an empty body, so timesboard rows in the nested list do not
 * respond to taps.
 */
private val timesboardInteraction = object : NextDepartureTimesboardInteraction {
    override fun onItemClicked(nextDeparture: NextDeparture) {
        //Do nothing
    }
}
