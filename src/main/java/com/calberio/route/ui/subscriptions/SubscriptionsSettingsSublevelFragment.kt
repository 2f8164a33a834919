/*
 * Shows one category of transit passes, built by SubscriptionsSublevelViewModel from the name and
 * level that toSublevelArguments put in the arguments. Clicks go to the view model, and on this
 * screen the enable-all row is wired to onToggleAllClicked. A sub-category pushes another instance
 * of this screen, so each level sits on the back stack above its parent.
 */
package com.calberio.route.ui.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.route.databinding.SubscriptionsSettingsSublevelFragmentBinding
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.route.ui.subscriptions.adapter.subscriptionAdapter
import com.calberio.route.ui.subscriptions.adapter.subscriptionAdapterDecorations
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The passes and sub-categories of one category of transit passes, with a switch for all of them.
 */
class SubscriptionsSettingsSublevelFragment :
    CoreFragment<SubscriptionsSettingsSublevelFragmentBinding, SubscriptionsSublevelViewModel>() {

    /**
     * The arguments become the view model's saved state, so it reads parent_name and parent_level
     * from there; an empty bundle is used when no arguments were given.
     */
    override val viewModel: SubscriptionsSublevelViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SubscriptionItem>>()

    /**
     * The title is the category name, and it is null when the fragment has no arguments.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = arguments?.getString("parent_name"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionsSettingsSublevelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = subscriptionAdapter(
            onCategoryClicked = viewModel::onCategoryClicked,
            onExplanationClicked = viewModel::onExplanationLinkClicked,
            onValueClicked = viewModel::onValueClicked,
            onEnableEverythingClicked = viewModel::onToggleAllClicked,
            onCategoryExplanationClicked = viewModel::onCategoryExplanationLinkClicked,
        )
        binding.list.adapter = adapter
        subscriptionAdapterDecorations(view.context, adapter).forEach { binding.list.addItemDecoration(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unlike the top level, this screen has no loading indicator or save outcome to observe.
     */
    override fun SubscriptionsSublevelViewModel.registerUI() {
        items.observe(viewLifecycleOwner) { adapter.items = it }
        requestOpenLink.observeEvent(viewLifecycleOwner) { openLink(it) }
        requestOpenSublevel.observeEvent(viewLifecycleOwner) { category ->
            findNavController().navigate(SubscriptionsSettingsSublevelFragment(), category.toSublevelArguments())
        }
    }
}
