/*
 * Shows the top level of the transit pass settings from SubscriptionsViewModel. Adapter clicks go
 * to the view model, which answers with items, a loading flag and events to open a link or a
 * category's sub-level screen. The save menu item goes through onViewClicked to
 * onSaveSubscriptions, and the save status decides whether the screen stays open or pops. The two
 * file-level helpers are shared with the sub-level screen, which reads the arguments built here
 * and opens links the same way.
 */
package com.calberio.route.ui.subscriptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.route.R
import com.calberio.route.databinding.SubscriptionsSettingsFragmentBinding
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.route.ui.subscriptions.adapter.subscriptionAdapter
import com.calberio.route.ui.subscriptions.adapter.subscriptionAdapterDecorations
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's transit passes, by category: a pass is switched on or off in the list, a category
 * opens its own list, and saving sends the choice to the user's account.
 */
class SubscriptionsSettingsFragment : CoreFragment<SubscriptionsSettingsFragmentBinding, SubscriptionsViewModel>() {

    override val viewModel: SubscriptionsViewModel by viewModel()

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SubscriptionItem>>()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.transitpass_my_subscriptions))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionsSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enable-all row does nothing at this level; only the sub-level screen wires it to a
        // toggle.
        adapter = subscriptionAdapter(
            onCategoryClicked = viewModel::onCategoryClicked,
            onExplanationClicked = viewModel::onExplanationLinkClicked,
            onValueClicked = viewModel::onValueClicked,
            onEnableEverythingClicked = {},
            onCategoryExplanationClicked = viewModel::onCategoryExplanationLinkClicked,
        )
        binding.list.adapter = adapter
        // Decorations are added after the adapter is set, once for each created view.
        subscriptionAdapterDecorations(view.context, adapter).forEach { binding.list.addItemDecoration(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.subscriptions_settings_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.subscriptions_save) {
            // The menu save goes through the same static entry point and passes the root view,
            // which onViewClicked ignores.
            onViewClicked(this, binding.root)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun SubscriptionsViewModel.registerUI() {
        items.observe(viewLifecycleOwner) { adapter.items = it }
        // The progress bar follows the loading flag only at this level.
        loading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        requestOpenLink.observeEvent(viewLifecycleOwner) { openLink(it) }
        // A category opens a new sub-level screen whose arguments name the category and its level.
        requestOpenSublevel.observeEvent(viewLifecycleOwner) { category ->
            findNavController().navigate(SubscriptionsSettingsSublevelFragment(), category.toSublevelArguments())
        }
        // A failed save keeps the screen open with a long toast. A successful save shows a short
        // toast and then goes back. With no changes the screen goes back without a message.
        onSubscriptionsSaved.observeEvent(viewLifecycleOwner) { status ->
            when (status) {
                SaveSubscriptions.SaveStatus.Failed ->
                    Toast.makeText(requireContext(), R.string.transitpass_error_could_not_save, Toast.LENGTH_LONG).show()
                SaveSubscriptions.SaveStatus.Success -> {
                    Toast.makeText(requireContext(), R.string.transitpass_save_success, Toast.LENGTH_SHORT).show()
                    findNavController().popBack()
                }
                SaveSubscriptions.SaveStatus.NoChanges -> findNavController().popBack()
            }
        }
    }

    companion object {
        /** Saves the passes as they are switched now. */
        @JvmStatic
        fun onViewClicked(fragment: SubscriptionsSettingsFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            fragment.viewModel.onSaveSubscriptions()
        }
    }
}

/** The arguments that the sub-level screen reads: the category's name and level. */
internal fun SubscriptionItem.Category.toSublevelArguments(): Bundle =
    bundleOf("parent_name" to value.name, "parent_level" to value.level)

/**
 * Any failure to start the activity, such as no app able to open the URL, is swallowed, so the
 * click does nothing.
 */
internal fun androidx.fragment.app.Fragment.openLink(url: String) {
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
