/*
 * Shows the kick scooters of one proximity item in a pull-to-refresh list, and opens a quote
 * screen when a row is tapped. Koin builds the view model from the item id passed in the
 * fragment's arguments. onViewCreated creates the adapter and the refresh listener. registerUI
 * then feeds the view model's list and loading LiveData into the adapter and the spinner. A
 * refresh only asks the view model to fetch again, and the loading flag alone turns the spinner on
 * and off.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.databinding.KickscooterStationDetailFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Keep
class KickScooterStationDetailFragment :
  CoreDataFragment<KickscooterStationDetailFragmentBinding, KickScooterStationDetailViewModel>(
    com.`is`.android.R.layout.kickscooter_station_detail_fragment
  ) {

  /**
   * The adapter is held through autoClearedValue and assigned in onViewCreated, and the list
   * observer writes items into it.
   */
  private var kickScooterAdapterStation: AsyncListDifferDelegationAdapter<KickScooterStationItem> by autoClearedValue()
  /**
   * requireArguments throws if the fragment has no arguments bundle. The string stored under
   * INTENT_PROXIMITY_ITEM_ID becomes the view model's proximityItemId.
   */
  override val viewModel: KickScooterStationDetailViewModel by viewModel {
    parametersOf(
      requireArguments().getString(
        INTENT_PROXIMITY_ITEM_ID
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each tap first sends an analytics event. It then opens the quote fragment in the bottom
    // sheet by class name, passing the scooter's id, station id and operator id.
    kickScooterAdapterStation = kickScooterStationAdapter(view.context) { item ->
      viewModel.sdkTagManager.track {
        mixpanel(Events.BIKE_CARS.value)
      }
      findBottomSheetFlowController().displayFeatureFragmentInBottomSheet(
        "com.calberio.maas.quote.ui.QuoteFragment",
        Feature.Maas.Quote.kickscooter(item.id, item.stationId, item.operatorId)
      )
    }

    binding.recyclerView.adapter = kickScooterAdapterStation
    // This listener only starts a reload. The spinner stops when the loading observer receives
    // false, not here.
    binding.swipeRefreshLayout.setOnRefreshListener(::refreshStations)
  }

  override fun KickScooterStationDetailViewModel.registerUI() {
    list.observe(viewLifecycleOwner, Observer { items ->
      kickScooterAdapterStation.items = items
    })

    loading.observe(viewLifecycleOwner, Observer { loading ->
      binding.swipeRefreshLayout.isRefreshing = loading
    })
  }

  override fun hasToolbar(): ToolbarOptions {
    // brandName runs the brand use case on every read. If it gives no name, the title falls back
    // to the kickscooter mode string, capitalized.
    return ToolbarOptions(title = viewModel.brandName ?: getString(R.string.mode_kickscooter).capitalize())
  }

  private fun refreshStations() {
    viewModel.getKickScooterStations()
  }

  companion object {
    const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
  }
}
