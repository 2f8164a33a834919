/*
 * Shows the rocket hub as a RecyclerView list and turns taps on its items into navigation, QR
 * scanning or Around Me requests through the view model. onCreateView inflates the binding and
 * builds the adapter, onViewCreated attaches adapter, decoration and close button, and registerUI
 * observes the view model's LiveData and events. The header margin decoration is built once and
 * cached in _regularItemDecoration so that onViewCreated and onResume share one instance. Each
 * handled click sets wentForward for the navigation it starts.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.OpenFragment
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.rocket.databinding.RocketHubFragmentBinding
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.dp2px
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearMarginDecoration

@Keep
class RocketHubFragment : BaseRocketHubFragment<RocketHubFragmentBinding>() {
    private var _regularItemDecoration: LinearMarginDecoration? = null

    /**
     * The getter builds a new decoration on every access, so callers keep the result in
     * _regularItemDecoration; the 8dp margin applies only to rows whose view type is the header
     * id.
     */
    private val regularItemDecoration: LinearMarginDecoration
        get() = LinearMarginDecoration(
            dp2px(8),
            decorationLookup = object : DecorationLookup {
                private val applyMarginTo = listOf(RocketHubTypes.Header.id)

                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                    // This reads adapter while the list is laid out, so it relies on adapter
                    // having been assigned in onCreateView.
                    return adapter.getItemViewType(position) in applyMarginTo
                }
            }
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RocketHubFragmentBinding.inflate(inflater, container, false)
        // Item clicks come back through onAdapterItemClicked.
        adapter = rocketHubAdapter(
            ::onAdapterItemClicked,
            true,
            *rocketDelegates
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        _regularItemDecoration = _regularItemDecoration ?: regularItemDecoration
        // Removing the cached instance before adding it keeps it from being attached twice when
        // onResume follows onViewCreated or runs again after a pause.
        binding.recyclerView.removeItemDecoration(_regularItemDecoration!!)
        binding.recyclerView.addItemDecoration(_regularItemDecoration!!)
    }

    override fun onViewCreated(createdView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(createdView, savedInstanceState)

        binding.apply {
            // The click listener is only set once the fade-in ends, so taps during the 300ms delay
            // and 200ms animation do nothing.
            closeButton.animate()
                .alpha(1f)
                .setStartDelay(300L)
                .setDuration(200L)
                .withEndAction {
                    closeButton.setOnClickListener { viewModel.closePrimaryActionView() }
                }
                .start()
            // Top padding equal to the status bar height keeps the app bar content below the
            // status bar.
            appBarLayout.setPadding(0, AndroidTools.statusBarHeight, 0, 0)
            recyclerView.adapter = adapter
            // This adds the same cached instance used in onResume, so only one copy is
            // attached at once.
            _regularItemDecoration = _regularItemDecoration ?: regularItemDecoration
            recyclerView.addItemDecoration(_regularItemDecoration!!)

            rocketHandler.addPrimaryActionView(createdView.context, rocketRoot)
        }
    }

    override fun RocketHubViewModel.registerUI() {
        registerBackEvent()
        viewModel.listItems.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            // New items clear any earlier error message.
            binding.errorText.text = null
        }

        viewModel.error.observeEvent(viewLifecycleOwner) {
            binding.errorText.text = it
        }

        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) {
            // A root fragment target first pops the back stack to the root, then navigates.
            if (findNavController().isRootFragment(it.first)) {
                findNavController().popBackToRootFragment()
            }
            findNavController().navigate(it.first, it.second)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // The view model's loading state is copied into the fragment's own loading value and
            // the progress bar.
            this@RocketHubFragment.loading.value = it
            binding.progress.isVisible = it
        }

        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(it.first, it.second)
        }

        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    private fun onAdapterItemClicked(item: RocketHubItem) {
        // Items that are not clickable are neither tagged nor acted on.
        if (item !is RocketHubItem.Clickable) return

        tagClickedItem(item)

        // Only the first action counts; an empty action list gives null and falls through to else.
        when (val action = item.actions.firstOrNull()) {
            is OpenFragment -> {
                val fragment = action.fragment.newInstance()
                viewModel.openFragment(fragment to action.bundle)
                // Going to a root fragment is not counted as going forward.
                wentForward = !findNavController().isRootFragment(fragment)
            }
            is ScanQrCode -> {
                // The view model's loading LiveData is passed as the loader for this action.
                Action.Maas.UsageWithQrCode(Action.Type.PRIMARY, true, 0).onClickEventFromType(
                    this,
                    null,
                    loader = viewModel.loading
                )
                wentForward = true
            }
            is GoToAroundMe -> {
                viewModel.goToAroundMe(action.selectionType)
                wentForward = true
                // Closing fires closePrimaryActionViewEvent, whose observer in registerUI calls
                // onBackPressed.
                viewModel.closePrimaryActionView()
            }
            else -> Unit
        }
    }
}
