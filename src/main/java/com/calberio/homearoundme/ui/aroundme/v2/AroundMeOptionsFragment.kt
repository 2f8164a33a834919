/*
 * Shows the around-me options as a grouped settings list, opens a sublevel screen when the view
 * model asks to navigate, and runs the location-permission check when the view model requests it.
 * onCreateView builds the list and its adapter first, because registerUI later pushes the view
 * model's grouped items into that same adapter. Permission launchers and two event flows live in
 * one object. A coroutine job watches that object's usability flow and calls the view model's
 * callback.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.databinding.AroundMeV2OptionsFragmentBinding
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AroundMeOptionsFragment : CoreFragment<AroundMeV2OptionsFragmentBinding, AroundMeOptionsViewModel>() {

    override val viewModel: AroundMeOptionsViewModel by viewModel()

    /**
     * The launchers are created while the fragment is being constructed, because activity result
     * launchers must be registered before the fragment is started.
     */
    private val locationPermission = object : RegisterLocationPermission {
        override val settingsPermissionResultLauncher = registerSettingsPermission(this@AroundMeOptionsFragment)
        override val settingsLocationResultLauncher = registerSettingsLocation(this@AroundMeOptionsFragment)
        override val locationPermissionResultLauncher = registerLocationPermission(this@AroundMeOptionsFragment)

        override val locationClient: FusedLocationClient
            get() = viewModel.locationClient

        // Both flows start with a false event, so the usability watcher does nothing until a true
        // event arrives.
        override val locationUsability = MutableStateFlow(Event(false))
        override val locateUser = MutableStateFlow(Event(false))
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = getString(R.string.proximity_trip_options_title))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AroundMeV2OptionsFragmentBinding.inflate(inflater, container, false)
        val pool = RecyclerView.RecycledViewPool()
        binding.optionsList.itemAnimator = null
        binding.optionsList.adapter = settingsAdapter(pool)
        binding.optionsList.layoutManager = LinearLayoutManager(requireContext())

        return binding.root
    }

    override fun AroundMeOptionsViewModel.registerUI() {
        // The adapter from onCreateView is cast back to its differ type; if the cast fails,
        // setItems is skipped and the list keeps its old items.
        viewModel.getGroupedOptions(
            context = requireContext()
        ).observe(viewLifecycleOwner) {
            (binding.optionsList.adapter as? AsyncListDifferDelegationAdapter<SettingsItem>)
                ?.setItems(it)
        }

        viewModel.requestNavigateTo.observeEvent(viewLifecycleOwner) {
            // The item's name resource supplies the screen title, while its name string is passed
            // as the sublevel key.
            val titleValue = resources.getString(it.getNameRes())

            findNavController().navigate(
                AroundMeOptionsSublevelFragment.newInstance(
                    titleValue,
                    sublevel = it.name,
                )
            )
        }

        // The job is held outside the observer so each new permission request cancels the previous
        // watcher, and an older request's onDone cannot fire later.
        var locationObservationJob: Job? = null
        viewModel.requestLocationPermission.observeEvent(viewLifecycleOwner) { onDone ->
            val requestLocation = RequestLocation(
                resultLauncher = locationPermission.locationPermissionResultLauncher,
                settingsLauncher = locationPermission.settingsPermissionResultLauncher,
            )
            // When the check returns false, onDone waits for location to become usable; when it
            // returns true, onDone runs at once.
            if (!requireActivity().checkLocationPermission(requestLocation) {  }) {
                // Run the callback once location becomes usable after the permission flow
                locationObservationJob?.cancel()
                // Launching in the view's lifecycle scope stops the watcher when the view is
                // destroyed.
                locationObservationJob = locationPermission.locationUsability.onEach {
                    // Only a true event that has not yet been handled triggers onDone, so one
                    // event cannot call it twice.
                    if (it.contentIfNotHandled == true) {
                        onDone()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            } else {
                onDone()
            }
        }
    }
}
