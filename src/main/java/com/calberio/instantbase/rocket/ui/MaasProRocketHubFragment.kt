/*
 * Shows rocket hub items from a RocketHubViewModel in a three-column grid, where headers fill a
 * whole row and small cards take one column each. onCreateView inflates the binding and builds the
 * adapter. onViewCreated attaches that adapter, sets up the grid and spacing, and fades in the
 * close button. registerUI turns the view model's list, error, loading, navigation and close
 * events into screen updates. Tapping a small card opens its detail screen and records that the
 * fragment moved forward.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.calberio.core.R
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.instantbase.rocket.RocketItemDetailFragment
import com.calberio.instantbase.rocket.databinding.RocketHubV2FragmentBinding
import com.calberio.log.Timber
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions

@Keep
class MaasProRocketHubFragment : BaseRocketHubFragment<RocketHubV2FragmentBinding>() {

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = getString(R.string.maaspro_rockethub_title))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RocketHubV2FragmentBinding.inflate(inflater, container, false)
        // The adapter is created here but attached to the recycler view only in onViewCreated.
        // Every item tap goes through onAdapterItemClicked.
        adapter = rocketHubAdapter({ onAdapterItemClicked(it) }, headerTextAllCaps = false, customDelegates = *rocketDelegates)
        return binding.root
    }

    override fun onViewCreated(createdView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(createdView, savedInstanceState)
        with(binding) {
            // Fade the close button in, and only make it clickable once it is shown
            closeButton.animate().alpha(1f).setStartDelay(300L).setDuration(200L).withEndAction {
                closeButton.setOnClickListener { viewModel.closePrimaryActionView() }
            }.start()
            recyclerView.adapter = adapter
            rocketHandler.addPrimaryActionView(createdView.context, binding.rocketRoot)
            // A header returns all 3 spans, so it always sits alone on its row. A small card
            // returns 1, so three cards fit side by side.
            val maxSpans = 3
            recyclerView.run {
                layoutManager = GridLayoutManager(requireContext(), maxSpans).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // If no adapter is attached yet, the lookup reaches the else branch and
                        // returns one column.
                        override fun getSpanSize(position: Int): Int = when (recyclerView.adapter?.getItemViewType(position)) {
                            RocketHubTypes.CardSmall.id -> 1
                            RocketHubTypes.Header.id -> maxSpans
                            RocketHubTypes.LargeHeader.id -> maxSpans
                            else -> 1
                        }
                    }
                    // With caching on, the grid reuses span indexes it has already worked out
                    // instead of recounting from position 0. This stays correct only while each
                    // position's span size depends on its view type alone.
                    spanSizeLookup?.isSpanIndexCacheEnabled = true
                }
            }
            recyclerView.addItemDecoration(ListSpacingDecoration(dp2px(16)))
        }
    }

    override fun RocketHubViewModel.registerUI() {
        registerBackEvent()
        viewModel.listItems.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
            // A fresh list clears any earlier error message.
            binding.errorText.text = null
            Timber.wtf("Ids of the items that are going to be rendered:")
            // Logs one line per item, as its id and runtime class, to show what is about to be
            // rendered.
            Timber.wtf(list.joinToString("\n") { item -> "${item.id} - ${item::class}" })
        }
        viewModel.error.observeEvent(viewLifecycleOwner) { message ->
            binding.errorText.text = message
        }
        viewModel.loading.observe(viewLifecycleOwner) { state ->
            this@MaasProRocketHubFragment.loading.value = state
            binding.progress.isVisible = state
        }
        // The event carries a navigation action and its argument bundle.
        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) { (action, bundle) ->
            findNavController().navigate(action, bundle)
        }
        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            // A close request runs the same path as pressing back.
            onBackPressed()
        }
    }

    private fun onAdapterItemClicked(rocketHubItem: RocketHubItem) {
        // Items that are not clickable are ignored before any type check.
        if (rocketHubItem !is RocketHubItem.Clickable) return
        when (rocketHubItem) {
            is CardItem.Small -> {
                tagClickedItem(rocketHubItem)
                findNavController().navigate(
                    RocketItemDetailFragment.newInstance(
                        rocketHubItem.title,
                        rocketHubItem.colorRes,
                        rocketHubItem.service,
                        rocketHubItem.partnerId,
                    )
                )
                // Set only after the detail screen has been requested.
                wentForward = true
            }
            else -> Unit // This fragment handles CardItem.Small clicks only
        }
    }
}
