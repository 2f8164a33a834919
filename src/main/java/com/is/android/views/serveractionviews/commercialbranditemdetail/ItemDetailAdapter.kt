/*
 * Builds a list adapter that shows ItemDetailInfo rows through one view-binding delegate. The
 * public factory pairs a DiffCallback-based async differ with that delegate. The delegate inflates
 * the layout once per row and sets the click listener then. On each bind it shows or hides views
 * according to which item fields are null, loads the icon, may add a child fragment through the
 * host fragment's child fragment manager, and passes the row's info list to a new inner adapter.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.View
import coil.load
import coil.request.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.adapters.DiffCallback
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.`is`.android.databinding.ItemDetailLayoutBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder

/**
 * Both callbacks go straight to the delegate, and AsyncListDifferDelegationAdapter diffs each new
 * list before the rows rebind.
 */
fun itemDetailAdapter(
    onOperatorIconClick: (action: Action) -> Unit,
    fragment: NavigationFragment
) = AsyncListDifferDelegationAdapter<ItemDetailInfo>(
    DiffCallback(),
    itemDetailDelegate(onOperatorIconClick, fragment)
)

private fun itemDetailDelegate(
    onOperatorIconClick: (action: Action) -> Unit,
    fragment: NavigationFragment
): AdapterDelegate<List<ItemDetailInfo>> {
    return adapterDelegateViewBinding<ItemDetailInfo, ItemDetailInfo, ItemDetailLayoutBinding>(
        { layoutInflater, root -> ItemDetailLayoutBinding.inflate(layoutInflater, root, false) }
    ) {

        // This listener is set once per view holder, so it reads the item bound at click time; a
        // null infoAction makes the click do nothing.
        binding.infoIcon.setOnClickListener {
            item.infoAction?.let { onOperatorIconClick(it) }
        }

        bind {
            with(binding) {
                // Falls back to the brand logo when there is no icon URL
                val requestOperatorResourceLoaded: Disposable? = item.iconUrl?.let { operatorIcon.load(it) }

                // This is null only when iconUrl is null, because load returns a Disposable
                // otherwise.
                if (requestOperatorResourceLoaded == null) {
                    operatorIcon.load(item.brand.logoUrl)
                }

                title.visibility = if (item.name != null) View.VISIBLE else View.GONE
                title.text = item.name

                description.visibility =
                    if (item.description != null) View.VISIBLE else View.GONE
                description.text = item.description?.getString(context)

                liveRealTimeDescription.visibility =
                    if (item.liveRealTimeDescription != null) View.VISIBLE else View.GONE
                item.liveRealTimeDescription?.let { schedule ->
                    liveRealTimeDescription.setSchedule(
                        RealTimeStatus.DISPLAYINFO,
                        schedule,
                        null,
                        null,
                        false
                    )
                }

                detailedDescriptionTitle.visibility =
                    if (item.detailedDescription != null) View.VISIBLE else View.GONE
                detailedDescription.text = item.detailedDescription

                // The let block returns Unit here, so run executes only when infoAction is null.
                item.infoAction?.let {
                    infoIcon.visibility = View.VISIBLE
                    infoIcon.isFocusable = true
                } ?: run {
                    infoIcon.visibility = View.GONE
                }

                // Every bind creates a new inner adapter and replaces the one set before.
                val infoAdapterVehicle = infoVehicleAdapter()
                recyclerView.adapter = infoAdapterVehicle

                // The fragment goes into this row's detailFragmentContainer by its view id and is
                // managed by the host fragment's child fragment manager.
                item.fragmentClass?.let { fragmentClass ->
                    val builder = NestedFragmentBuilder(fragment.childFragmentManager, false)
                    builder.fragment(fragmentClass, detailFragmentContainer.id)
                    builder.build()
                }

                // The info list is set in a runnable posted to the row's view, so it is applied
                // after the current bind returns.
                root.post {
                    infoAdapterVehicle.setItems(item.infoList)
                }
            }
        }
    }
}
