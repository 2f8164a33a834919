/*
 * Shows airports in a pull-to-refresh list and opens the flights screen for a tapped airport. The
 * view model's airport list, error event and loading event drive the adapter, the empty or error
 * text and the refresh spinner. onViewCreated builds the adapter, row spacing and bottom padding,
 * and bottomHeightSet recomputes that padding from a new height.
 */
package com.`is`.android.views.schedules.airports

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.databinding.AirportsFragmentBinding
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.views.schedules.airports.flights.FlightsFragment
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AirportsFragment :
    CoreDataFragment<AirportsFragmentBinding, AirportsViewModel>(com.`is`.android.R.layout.airports_fragment, true) {
    override val viewModel: AirportsViewModel by viewModel()
    /**
     * Set in onViewCreated so the observers below fill the same adapter the recycler view shows.
     */
    private var adapter: AsyncListDifferDelegationAdapter<Airport> by autoClearedValue()

    override fun AirportsViewModel.registerUI() {
        airportList.observe(viewLifecycleOwner) { airports ->
            adapter.setItems(airports)
            with(binding) {
                if (airports.isNotEmpty()) {
                    recyclerView.visible(true)
                    emptyView.gone(true)
                } else {
                    emptyView.setText(R.string.schedule_airports_empty)
                    emptyView.visible(true)
                }
            }
        }
        // An error empties the list and reuses emptyView to show the generic error text.
        onError.observe(viewLifecycleOwner, EventObserver<Unit> {
            adapter.setItems(emptyList())
            binding.emptyView.apply {
                setText(R.string.error_generic)
                visible(true)
            }
        })
        onLoading.observe(viewLifecycleOwner, EventObserver<Boolean> { loading ->
            with(binding) {
                refreshLayout.isRefreshing = loading
                // Loading hides the empty or error text; it reappears only when the next list or
                // error arrives.
                if (loading) emptyView.gone(true)
            }
        })
    }

    override fun bottomHeightSet(height: Int) {
        binding.recyclerView.apply {
            // Bottom padding is the base padding plus the given height, e.g. base 16 and height 56
            // give 72.
            updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.recycler_view_bottom_padding) + height)
            setBottomScrollingInsets(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = airportAdapter(view.context) {
            // Passes the tapped airport's id and name to FlightsFragment under the two intent
            // keys.
            findNavController().navigate(FlightsFragment(), bundleOf("INTENT-AIRPORT-ID" to it.id, "INTENT-AIRPORT-NAME" to it.name))
        }
        binding.recyclerView.adapter = adapter
        this.adapter = adapter
        val offset = resources.getDimensionPixelSize(R.dimen.recycler_view_bottom_padding)
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(offset))
        // Until bottomHeightSet runs, the extra height is a parent NavigationFragment's
        // botPaddingHeight, or 0 for any other parent.
        binding.recyclerView.updatePadding(bottom = offset + ((parentFragment as? NavigationFragment)?.botPaddingHeight ?: 0))
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshAirports() }
    }
}
