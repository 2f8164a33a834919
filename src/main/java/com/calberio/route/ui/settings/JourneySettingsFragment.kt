/*
 * Shows the journey settings list from JourneySettingsViewModel and answers its click events.
 * Speed and criterion items open a single-choice dialog whose pick goes back to the view model.
 * Mode/operator and subscription items push their own screens, and the explanation item shows an
 * alert. The reset menu item clears the preferences in a coroutine, and each time the fragment
 * stops the view model syncs the preferences. The criterion dialog also writes the chosen value
 * straight into the default shared preferences.
 */
package com.calberio.route.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.tools.alert
import com.calberio.route.R
import com.calberio.route.databinding.JourneySettingsFragmentBinding
import com.calberio.route.ui.subscriptions.SubscriptionsSettingsFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The journey settings: criterion, walking and cycling speed, subscriptions and the modes and
 * operators to use. Choices made in dialogs go to the view model; leaving the screen sends the
 * preferences to the user's account.
 */
class JourneySettingsFragment : CoreFragment<JourneySettingsFragmentBinding, JourneySettingsViewModel>() {

    override val viewModel: JourneySettingsViewModel by viewModel()

    /**
     * Held only while the view exists; the list observer in registerUI writes to it.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SettingsItem>>()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.route_settings_title))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's options menu, with its reset item, would not be created.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JourneySettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.route_settings_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.route_settings_reset) {
            // resetPreferences suspends, so it runs in the view's lifecycle scope and is cancelled
            // if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.resetPreferences() }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onStop() {
        super.onStop()
        // Runs each time the fragment stops, not only when the screen is left for good.
        viewModel.syncUserPreferences()
    }

    override fun JourneySettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner) { adapter.items = it }

        // The walking speed labels come from a resource array, and setWalkSpeed receives the
        // position of the chosen label along with the label.
        walkSpeedClicked.observeEvent(viewLifecycleOwner) { item ->
            chooseFrom(item, resources.getStringArray(R.array.pref_walk_speed_types).asList()) { index, label ->
                setWalkSpeed(index, label)
            }
        }
        // The cycling levels come from the view model rather than from resources.
        bikeSpeedClicked.observeEvent(viewLifecycleOwner) { item ->
            chooseFrom(item, bikeLevels) { index, label -> setBikeSpeed(index, label) }
        }
        // pref_criterion_values must line up with pref_criterion: choosing the label at position 2
        // stores the value at position 2. The two arrays therefore need the same order, and the
        // values array must be at least as long.
        criterionClicked.observeEvent(viewLifecycleOwner) { item ->
            chooseFrom(item, resources.getStringArray(R.array.pref_criterion).asList()) { index, label ->
                // The list item shows the choice; the preference that journeys read is stored here.
                val value = resources.getStringArray(R.array.pref_criterion_values)[index]
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit { putString("pref_criterion", value) }
                setCriterion(index, label)
            }
        }
        // The event carries the option that the pushed screen reads back from its arguments.
        modeOperatorClicked.observeEvent(viewLifecycleOwner) { option ->
            findNavController().navigate(
                OperatorModeSettingsFragment(),
                bundleOf(OperatorModeSettingsFragment.INTENT_MODE_OPTION to option)
            )
        }
        subscriptionsClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(SubscriptionsSettingsFragment())
        }
        subscriptionsExplanationsClicked.observeEvent(viewLifecycleOwner) {
            // alert can return null, and then no dialog is shown.
            alert {
                setTitleResource(R.string.transitpass_explanation_title)
                setMessageResource(R.string.transitpass_explanation_body)
                positiveButton(android.R.string.ok) { it.dismiss() }
            }?.show()
        }
    }

    /**
     * A list of the choices titled as the item; the chosen index and label go to [onChosen].
     */
    private fun chooseFrom(item: SettingsItem.Value<Int>, choices: List<String>, onChosen: (Int, String) -> Unit) {
        alert {
            title = item.title
            // The dialog is dismissed only after the choice has been handed on; closing it without
            // a pick calls nothing.
            items(choices) { dialog, label, index ->
                onChosen(index, label)
                dialog.dismiss()
            }
        }?.show()
    }

    companion object {
        /** The toolbar's navigation button leaves the settings. */
        @JvmStatic
        fun onNavigationClick(fragment: JourneySettingsFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            fragment.findNavController().popBack()
        }
    }
}
