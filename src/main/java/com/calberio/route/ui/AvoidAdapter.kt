/*
 * Builds a RecyclerView adapter for AvoidItem lists from two view delegates, and each item is
 * matched to one by its subtype. Line entries show a transport mode circle and a line icon, and
 * stop entries show only the stop name. Lists are diffed with AvoidDiff. Each row's root layout
 * forwards a click to onItemClicked through an AvoidClickListener, tagged 0 for lines and 1 for
 * stops.
 */
package com.calberio.route.ui

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.design.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.databinding.AvoidItemLineBinding
import com.calberio.route.databinding.AvoidItemStopBinding
import com.`is`.android.sharedextensions.parseColor

/**
 * The context supplies both the inflater and the drawables that line rows load, and both delegates
 * share the same click callback.
 */
fun avoidAdapter(context: Context, onItemClicked: (AvoidItem) -> Unit): AsyncListDifferDelegationAdapter<AvoidItem> =
    AdapterBuilder<AvoidItem>()
        .diffCallback(AvoidDiff)
        .withView(avoidLine(context, onItemClicked))
        .withView(avoidStop(onItemClicked))
        .build(LayoutInflater.from(context))


private fun avoidLine(context: Context, onItemClicked: (AvoidItem) -> Unit) =
    AdapterDelegateBuilder<AvoidItem.AvoidLine, AvoidItem, AvoidItemLineBinding>()
        .whenViewMatches { item -> item is AvoidItem.AvoidLine }
        .bindBinding { inflater, parent -> AvoidItemLineBinding.inflate(inflater, parent, false) }
        .bindLayout { item, binding, _ ->
            binding.modeIcon.setImageDrawable(item.mode.getDrawableCircle(context))

            // Both line colors are parsed with the network primary color resource as the second
            // argument, and the result is drawn into lineIcon.
            LineIconLoader.instance.loadLineDrawable(
                context,
                item.id,
                item.imageTimestamp,
                item.imageName,
                item.lineColor.parseColor(R.color.networkPrimaryColor),
                item.lineTextColor.parseColor(R.color.networkPrimaryColor),
                item.name,
                binding.lineIcon
            )
        }.bindEvents { item, binding ->
            binding.rootLayout.setOnClickListener(AvoidClickListener(0, item, onItemClicked))
        }

/**
 * Stop rows take no context because they only set text.
 */
private fun avoidStop(onItemClicked: (AvoidItem) -> Unit) =
    AdapterDelegateBuilder<AvoidItem.AvoidStop, AvoidItem, AvoidItemStopBinding>()
        .whenViewMatches { item -> item is AvoidItem.AvoidStop }
        .bindBinding { inflater, parent -> AvoidItemStopBinding.inflate(inflater, parent, false) }
        .bindLayout { item, binding, _ ->
            binding.stopName.text = item.name
        }.bindEvents { item, binding ->
            binding.rootLayout.setOnClickListener(AvoidClickListener(1, item, onItemClicked))
        }
