/*
 * Builds the airport list adapter: a diff callback and one row delegate go into an adapter
 * builder, and each row inflates an item binding, shows the airport's name and passes taps to the
 * caller's callback.
 */
package com.`is`.android.views.schedules.airports

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.databinding.AirportItemBinding

fun airportAdapter(
    context: Context,
    onClick: (Airport) -> Unit
): AsyncListDifferDelegationAdapter<Airport> = AdapterBuilder<Airport>().apply {
    diffCallback(AirportDiff)
    withView(airportDelegate(onClick))
}.build(LayoutInflater.from(context))

private fun airportDelegate(
    onClickListener: (Airport) -> Unit
) = AdapterDelegateBuilder<Airport, Airport, AirportItemBinding>().apply {
    bindBinding { inflater, parent ->
        AirportItemBinding.inflate(inflater, parent, false)
    }
    bindLayout { local, binding, _ ->
        binding.name.text = local.name
    }
    bindEvents { localBlock, binding ->
        binding.rootView.setOnClickListener {
            // localBlock is called inside the listener, not before it, so the item is read when
            // the tap happens.
            onClickListener(localBlock())
        }
    }
}
