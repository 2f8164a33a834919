/*
 * Shows ridesharing ads in a recycler view, with a header view placed above it through the toolbar
 * options. onViewCreated creates the adapter and attaches it to the recycler view. registerUI then
 * observes the view model's header view, stores it in toolbarOptions and pushes it to the
 * navigation component. It also triggers the ad fetch and feeds each emitted list into the
 * adapter. The list observer reads adapter, so it depends on onViewCreated having assigned it
 * first.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.util.CoreFragment
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.databinding.MaasRidesharingAdsFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class RidesharingAdDetailFragment : CoreFragment<MaasRidesharingAdsFragmentBinding, RidesharingAdDetailViewModel>() {

    override val viewModel: RidesharingAdDetailViewModel by viewModel()

    private var adapter: AsyncListDifferDelegationAdapter<RidesharingAdItem> by autoClearedValue()
    /**
     * The same object is shared by hasToolbar, which sets the title, and the header observer,
     * which adds abovePagerView, so the title is still present when the options are pushed again.
     */
    private var toolbarOptions: ToolbarOptions = ToolbarOptions()

    override fun hasToolbar(): ToolbarOptions {
        toolbarOptions.title = getString(R.string.maas_ridesharing_search_result_title)
        return toolbarOptions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return MaasRidesharingAdsFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    /**
     * If an ad has no PRIMARY action, the safe call skips it and the click does nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on an ad runs its primary action, if it has one
        adapter = ridesharingAdsAdapter(view.context, { ridesharingAdItem ->
            ridesharingAdItem.actions.firstOrNull { it.type == Action.Type.PRIMARY }
                    ?.onClickEventFromType(this@RidesharingAdDetailFragment, MixPanelViewContext.FORM_DETAIL)
        })
        binding.recyclerView.adapter = adapter
    }

    override fun RidesharingAdDetailViewModel.registerUI() {
        getHeaderView(LayoutInflater.from(requireContext()), lifecycleScope).observe(viewLifecycleOwner,
                EventObserver {
                    updateNavComponent(toolbarOptions.apply { abovePagerView = it })
                }
        )

        // The list is filled before it is observed, and LiveData delivers its current value to a
        // newly active observer, so the fetched items still reach the adapter.
        getRidesharingAds()
        list.observe(viewLifecycleOwner) { adapter.items = it }
    }

}
