/*
 * Shows the features settings screen: the view model's list of settings items is observed and
 * passed to a delegation adapter that renders it in the layout's recycler view.
 */
package com.calberio.menu.settings.general

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.menu.R
import com.calberio.menu.databinding.FeaturesSettingsFragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeaturesFragment : CoreDataFragment<FeaturesSettingsFragmentBinding, FeaturesViewModel>(R.layout.features_settings_fragment) {
    override val viewModel: FeaturesViewModel by viewModel()

    /**
     * Held through autoClearedValue rather than a plain field and assigned again in each
     * onViewCreated.
     */
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(
            title = "Features"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a new adapter for every new view and attaches it to that view's recycler view.
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun FeaturesViewModel.registerUI() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; setItems lets
        // AsyncListDiffer compute row changes off the main thread.
        list.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
        }
    }
}
