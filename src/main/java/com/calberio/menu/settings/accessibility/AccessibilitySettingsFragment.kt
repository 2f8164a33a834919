/*
 * Shows the accessibility settings as a RecyclerView list fed by the view model's LiveData.
 * onCreateView inflates the view, onViewCreated builds the adapter and attaches it, and registerUI
 * hands each emitted list to that adapter.
 */
package com.calberio.menu.settings.accessibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.menu.R
import com.calberio.menu.databinding.SettingsFragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Accessibility options fragment
 */
@Keep
class AccessibilitySettingsFragment : CoreFragment<SettingsFragmentBinding, AccessibilitySettingsViewModel>() {

    override val viewModel: AccessibilitySettingsViewModel by viewModel()
    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.menu_item_accessibility_settings))

    /**
     * Created for each view in onViewCreated and read by the list observer in registerUI.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SettingsItem>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // Inflated without attaching to the container; the root is returned so the framework
        // attaches it.
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun AccessibilitySettingsViewModel.registerUI() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so a destroyed
        // view gets no further lists.
        list.observe(viewLifecycleOwner) { adapter.items = it }
    }
}
