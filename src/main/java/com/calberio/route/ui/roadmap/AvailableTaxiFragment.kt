/*
 * Shows the taxi drivers for a journey, which arrive as a TaxiItem in the fragment arguments.
 * onCreateView inflates both the page and a toolbar view showing the journey duration.
 * onViewCreated builds the driver adapter, chooses between the list and the empty state, and sets
 * the plural title. Tapping a driver's call button opens the phone dialer with that driver's
 * number. newInstance must be used so that the arguments hold the TaxiItem under the key that
 * taxiItem reads.
 */
package com.calberio.route.ui.roadmap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.route.R
import com.calberio.route.data.taxi.model.TaxiDriver
import com.calberio.route.data.taxi.model.TaxiItem
import com.calberio.route.databinding.AvailableTaxiFragmentBinding
import com.calberio.route.databinding.RouteJourneyInfoViewBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class AvailableTaxiFragment : NavigationFragment() {

    /** Binding for [R.layout.available_taxi_fragment] */
    private lateinit var binding: AvailableTaxiFragmentBinding

    /** Binding for [R.layout.route_journey_info_view], shown in the toolbar */
    private var journeyInfoView: RouteJourneyInfoViewBinding? = null

    /**
     * Shows [journeyInfoView] as the custom view of the toolbar
     */
    override fun hasToolbar() = ToolbarOptions.Builder().setCustomView(journeyInfoView?.root).build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // journeyInfoView is null until this runs, so hasToolbar supplies no custom view before
        // onCreateView.
        val navBarJourneyInfoView = RouteJourneyInfoViewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@AvailableTaxiFragment
            // Reading taxiItem here triggers its lazy lookup, which throws if the fragment was
            // created without arguments.
            item = taxiItem?.duration
        }
        journeyInfoView = navBarJourneyInfoView

        // Init binding for the view
        binding = AvailableTaxiFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the adapter of results, with a onClickListener for each item
        adapter = availableDriverAdapter(view.context) { driver ->
            Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only fills the number into the dialer and leaves placing the call to
                // the user.
                data = Uri.parse("tel:${driver.phone}")
                try {
                    view.context.startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    // No dialer app is installed on this device; nothing to open.
                }
            }
        }

        // A missing TaxiItem and an empty driver list both end with the list hidden and the
        // no-taxi view shown.
        taxiItem?.let {
            showView(it.drivers.isNotEmpty())
            adapter.items = it.drivers
            // The driver count both picks the plural form and fills the number into it, so 1
            // driver and 3 drivers get different wordings.
            binding.taxiTripTitle.text = requireContext().resources.getQuantityString(R.plurals.route_taxi_available, it.drivers.size, it.drivers.size)
        } ?: showView(false)

        // The adapter is rebuilt on every view creation, so a recreated view never reuses one tied
        // to an old RecyclerView.
        binding.taxiTripsList.adapter = adapter
    }

    /**
     * The key must stay identical to the one written in newInstance.
     */
    private val taxiItem: TaxiItem? by lazy { requireArguments().getParcelable<TaxiItem>("INTENT_TAXI_LIST") }

    private var adapter: AsyncListDifferDelegationAdapter<TaxiDriver> by autoClearedValue()

    private fun showView(hasData: Boolean) {
        // The results group and the empty message are always set to opposite visibility.
        binding.groupResults.isVisible = hasData
        binding.noTaxi.isGone = hasData
    }

    companion object {
        fun newInstance(items: TaxiItem) = AvailableTaxiFragment().apply {
            arguments = bundleOf("INTENT_TAXI_LIST" to items)
        }
    }
}
