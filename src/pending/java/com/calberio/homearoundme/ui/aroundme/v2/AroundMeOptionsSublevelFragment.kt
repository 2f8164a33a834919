package com.calberio.homearoundme.ui.aroundme.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.homearoundme.databinding.AroundMeV2SublevelFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The options of one around-me category, opened from the options screen: the title and the
 * category name come in the arguments, which the view model reads from its saved state.
 */
class AroundMeOptionsSublevelFragment :
    CoreFragment<AroundMeV2SublevelFragmentBinding, AroundMeOptionsSublevelViewModel>() {

    override val viewModel: AroundMeOptionsSublevelViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = arguments?.getString(TITLE_KEY))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AroundMeV2SublevelFragmentBinding.inflate(inflater, container, false)
        binding.list.itemAnimator = null
        binding.list.adapter = settingsAdapter(RecyclerView.RecycledViewPool())
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun AroundMeOptionsSublevelViewModel.registerUI() {
        items.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            (binding.list.adapter as? AsyncListDifferDelegationAdapter<SettingsItem>)?.setItems(it)
        }
    }

    companion object {
        const val CATEGORY_KEY = "category"
        private const val TITLE_KEY = "title"

        fun newInstance(title: String, sublevel: String) = AroundMeOptionsSublevelFragment().apply {
            arguments = bundleOf(TITLE_KEY to title, CATEGORY_KEY to sublevel)
        }
    }
}
