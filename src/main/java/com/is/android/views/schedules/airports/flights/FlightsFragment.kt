/*
 * Shows one airport's departing or arriving flights in a single list, with pull-to-refresh. The
 * airport id in the fragment arguments starts the load in the view model. If the id is absent, the
 * fragment shows a toast and navigates back. Two adapters hold the departures and the arrivals,
 * and the selected mode decides which one the list displays. The view model's lists, error events
 * and loading events update those adapters, the empty view and the refresh spinner, so both
 * adapters must exist before any observer writes to them.
 */
package com.`is`.android.views.schedules.airports.flights

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.databinding.FlightsDetailFragmentBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlightsFragment :
    CoreDataFragment<FlightsDetailFragmentBinding, FlightsDetailViewModel>(com.`is`.android.R.layout.flights_detail_fragment) {

    /**
     * Argument keys: the id drives loading and the name becomes the toolbar title.
     */
    companion object {
        const val INTENT_AIRPORT_ID = "INTENT-AIRPORT-ID"
        const val INTENT_AIRPORT_NAME = "INTENT-AIRPORT-NAME"
    }

    override val viewModel: FlightsDetailViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions? =
        ToolbarOptions(title = arguments?.getString(INTENT_AIRPORT_NAME))

    /**
     * Assigned in onViewCreated and read by every observer in registerUI.
     */
    private var departuresAdapter by autoClearedValue<AsyncListDifferDelegationAdapter<FlightSchedule.Departure>>()
    private var arrivalsAdapter by autoClearedValue<AsyncListDifferDelegationAdapter<FlightSchedule.Arrival>>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A present id starts loading; a missing id shows a toast, only if a context is available,
        // then pops this screen.
        arguments?.getString(INTENT_AIRPORT_ID)?.let {
            viewModel.getSchedulesFor(it)
        } ?: run {
            context?.let {
                Toast.makeText(it, "Airport ID is missing", Toast.LENGTH_SHORT).show()
            }
            findNavController().popBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        departuresAdapter = flightDepartureAdapter(view.context)
        // Departures is the list's first adapter; the arrivals adapter is built now but attached
        // only when the ARRIVAL mode is selected.
        binding.recyclerView.adapter = departuresAdapter
        arrivalsAdapter = flightArrivalAdapter(view.context)
        // Adds 8 dp of vertical spacing between rows, converted to pixels for the current density.
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(view.context.dp2px(8)))

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshSchedules()
        }
    }

    override fun FlightsDetailViewModel.registerUI() {
        // On a mode change, a non-empty adapter shows the list and hides the empty view; an empty
        // one raises the empty message. The list then swaps to that adapter.
        selectedMode.observe(viewLifecycleOwner, EventObserver { flightMode ->
            binding.recyclerView.also { recyclerView ->
                val adapter = when (flightMode) {
                    FlightMode.DEPARTURE -> departuresAdapter
                    FlightMode.ARRIVAL -> arrivalsAdapter
                }
                if (adapter.items.isNotEmpty()) {
                    binding.recyclerView.visible()
                    binding.emptyView.gone()
                } else {
                    binding.emptyView.setText(R.string.schedule_flights_empty)
                    binding.emptyView.visible()
                }
                recyclerView.adapter = adapter
            }
        })
        // Items are stored whatever the mode, so a later switch shows them. The empty message
        // appears only when departures are on screen.
        departuresList.observe(viewLifecycleOwner) {
            departuresAdapter.items = it
            if (currentFlightMode == FlightMode.DEPARTURE) {
                if (it.isEmpty()) {
                    binding.emptyView.setText(R.string.schedule_flights_empty)
                    binding.emptyView.visible()
                }
            }
        }
        arrivalsList.observe(viewLifecycleOwner) {
            arrivalsAdapter.items = it
            if (currentFlightMode == FlightMode.ARRIVAL) {
                if (it.isEmpty()) {
                    binding.emptyView.setText(R.string.schedule_flights_empty)
                    binding.emptyView.visible()
                }
            }
        }
        // An error clears both lists and puts the generic error text in the empty view.
        onError.observe(viewLifecycleOwner, EventObserver {
            departuresAdapter.items = emptyList()
            arrivalsAdapter.items = emptyList()
            binding.emptyView.setText(R.string.error_generic)
            binding.emptyView.visible()
        })
        // The spinner follows the loading flag, and starting a load hides any old empty or error
        // message.
        onLoading.observe(viewLifecycleOwner, EventObserver {
            binding.refreshLayout.isRefreshing = it
            if (it) binding.emptyView.gone()
        })
    }
}
