/*
 * Shows the bikes at one proximity station in a recycler list and opens a vehicle detail screen
 * when a bike is tapped. The station id comes from the fragment arguments and is passed to the
 * view model as a Koin parameter. The view model loads the list, and registerUI pushes each result
 * into the adapter and refreshes the toolbar title. The adapter is built in onViewCreated and held
 * by autoClearedValue, so it only exists while a view does. LiveData only delivers values once the
 * view lifecycle is started, which is after that assignment.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.util.CoreDataFragment
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.databinding.BikeStationDetailFragmentBinding
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Keep
class BikeStationDetailFragment : CoreDataFragment<BikeStationDetailFragmentBinding, BikeStationDetailViewModel>(com.`is`.android.R.layout.bike_station_detail_fragment) {

    companion object {
        /**
         * Argument key under which callers must store the station id before the fragment is shown.
         */
        const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
    }

    /**
     * The view model is built lazily on first access, and requireArguments throws if the fragment
     * has no arguments Bundle at that point.
     */
    override val viewModel by viewModel<BikeStationDetailViewModel> {
        parametersOf(
            requireArguments().getString(
                INTENT_PROXIMITY_ITEM_ID
            )
        )
    }

    private var bikeAdapterStation by autoClearedValue<AsyncListDifferDelegationAdapter<BikeStationItem>>()

    /**
     * Prefers the brand name and otherwise uses the localized bike-sharing station label with its
     * first letter capitalized; brandName calls the use case on every read.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = viewModel.brandName ?: getString(R.string.mode_bike_sharing_station).capitalize()
    )

    override fun BikeStationDetailViewModel.registerUI() {
        list.observe(viewLifecycleOwner) { bikeList ->
            bikeAdapterStation.setItems(bikeList)
            // An empty list skips the refresh, so the title built at creation stays.
            if (bikeList.firstOrNull() != null) {
                // Refresh the toolbar title once the station content is known
                val options = hasToolbar()
                // brandName is read again here because it may still be null when the toolbar is
                // first built; if it is still null the fallback title is kept.
                options.title = viewModel.brandName ?: options.title
                updateNavComponent(options)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tap callback records an analytics event, then navigates using the tapped item's
        // station id as itemId and its own id as vehicleId.
        bikeAdapterStation = bikeStationAdapter(view.context) { available ->
            viewModel.sdkTagManager.track {
                mixpanel(eventName = Events.BIKE_CARS.value)
            }
            findNavController().navigate(
                CommercialBrandItemDetailFragment.newInstance(
                    itemId = available.stationId,
                    vehicleId = available.id,
                    placeVehicle = ItemDetailContext.Place.Vehicle.BIKE
                )
            )
        }

        binding.recyclerView.adapter = bikeAdapterStation
    }

}
