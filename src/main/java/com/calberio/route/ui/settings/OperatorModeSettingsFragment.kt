/*
 * Shows the settings screen for one transport mode. The mode option from the arguments bundle goes
 * to the view model, which supplies the toolbar title, the settings rows and the on/off state. The
 * view wires the main switch click to the view model toggle. registerUI observes the view model
 * and pushes its values into the adapter and the switch, so the visible state always follows the
 * view model.
 */
package com.calberio.route.ui.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R as CoreR
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.util.CoreFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.R as DesignR
import com.calberio.route.databinding.JourneyOperatorModeSettingsFragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OperatorModeSettingsFragment :
    CoreFragment<JourneyOperatorModeSettingsFragmentBinding, OperatorModeSettingsViewModel>() {

    /**
     * Assigned anew in onViewCreated for each view, and read by the list observer in registerUI.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SettingsItem>>()

    override fun hasToolbar(): ToolbarOptions {
        val mode = viewModel.option.mode
        return ToolbarOptions(
            title = mode.getCapitalizedModeName(resources)
        )
    }

    override val viewModel: OperatorModeSettingsViewModel by viewModel {
        // requireArguments throws if the fragment was created without a bundle, so callers must
        // put the mode option under INTENT_MODE_OPTION.
        parametersOf(requireArguments().getParcelable<Parcelable>(INTENT_MODE_OPTION))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = JourneyOperatorModeSettingsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = settingsAdapter()

        with(binding) {
            title.setText(CoreR.string.settings_journey_activate_mode_header)

            recyclerView.adapter = adapter
            // The switch's state is not set here; it changes only once isModeChecked emits.
            mainSwitch.setOnClickListener(::onMainSwitchClick)
        }
    }

    override fun OperatorModeSettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner) { adapter.items = it }
        isModeChecked().observe(viewLifecycleOwner) { isChecked ->
            // Applied later on the switch's message queue rather than immediately
            binding.switchValue.post { binding.setModeState(isChecked) }
        }
    }

    private fun JourneyOperatorModeSettingsFragmentBinding.setModeState(isChecked: Boolean) {
        switchValue.isChecked = isChecked
        // For example, true gives the theme's colorPrimary tint and false gives grey_500.
        mainSwitch.backgroundTintList = if (isChecked) {
            mainSwitch.context.getThemeColorStateList(androidx.appcompat.R.attr.colorPrimary)
        } else {
            mainSwitch.context.getColorStateList(DesignR.color.grey_500)
        }
    }

    /**
     * Only asks the view model to flip the state; the view argument is ignored.
     */
    private fun onMainSwitchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.modeCheckToggle()
    }

    companion object {
        const val INTENT_MODE_OPTION = "com.calberio.route.ui.settings.OperatorModeSettingsFragment.INTENT_MODE_OPTION"
    }
}
