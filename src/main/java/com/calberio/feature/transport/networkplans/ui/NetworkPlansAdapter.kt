/*
 * Builds the RecyclerView adapter for a list of network plans, where each `NetworkPlan` subtype
 * gets its own row layout. `networkPlansAdapter` hands items to the differ, and each delegate's
 * `on` check picks the row type by the item's runtime type. Group and plan rows pass the tapped
 * item back to the caller's click lambdas. Plan rows also fade between a download-or-view icon and
 * a downloading indicator, and nudge the icon when tapped.
 */
package com.calberio.feature.transport.networkplans.ui

import android.view.View
import android.view.ViewPropertyAnimator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.R as CoreR
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.PlanGroupItemBinding
import com.calberio.feature.transport.databinding.PlanNoItemBinding
import com.calberio.feature.transport.databinding.PlanSingleItemBinding
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.`is`.android.sharedextensions.asTimestampToDate
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The differ compares each new list against the current one through `NetworkPlansItemDiff`, so
 * only changed rows are rebound.
 */
fun networkPlansAdapter(
    onGroupItemClick: (NetworkPlan.GroupItem) -> Unit,
    onPlanItemClick: (NetworkPlan.PlanItem) -> Unit,
): AsyncListDifferDelegationAdapter<NetworkPlan> = AsyncListDifferDelegationAdapter(
    NetworkPlansItemDiff(),
    noResultDelegate(),
    groupDelegate(onGroupItemClick),
    planDelegate(onPlanItemClick)
)

fun noResultDelegate(): AdapterDelegate<List<NetworkPlan>> = adapterDelegateViewBinding<NetworkPlan.NoResult, NetworkPlan, PlanNoItemBinding>(
    { layoutInflater, root ->
        PlanNoItemBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is NetworkPlan.NoResult }) {
    // Nothing to do
}

fun groupDelegate(onClickListener: (NetworkPlan.GroupItem) -> Unit): AdapterDelegate<List<NetworkPlan>> = adapterDelegateViewBinding<NetworkPlan.GroupItem, NetworkPlan, PlanGroupItemBinding>(
    { layoutInflater, root ->
        PlanGroupItemBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is NetworkPlan.GroupItem }) {

    // The listener is set once per view holder and reads `item` at click time, so a recycled row
    // reports the item it currently shows.
    binding.root.setOnClickListener {
        onClickListener(item)
    }

    bind {
        // The item count is passed twice: once to choose the plural form and once as the number
        // shown in the text.
        binding.planGroupItemInfo.text = binding.root.resources.getQuantityString(
            R.plurals.network_plans_count,
            item.maps.count(),
            item.maps.count(),
        )

        // When a code is present, it is turned into an Int and shown next to the name, so it must
        // be a decimal integer string or `toInt` throws; without a code, only the name is shown.
        binding.planGroupItemName.text = item.code
            ?.let { getString(R.string.plan_category_name_with_code, item.name.orEmpty(), it.toInt()) }
            ?: item.name.orEmpty()
    }
}

fun planDelegate(onClickListener: (NetworkPlan.PlanItem) -> Unit): AdapterDelegate<List<NetworkPlan>> = adapterDelegateViewBinding<NetworkPlan.PlanItem, NetworkPlan, PlanSingleItemBinding>(
    { layoutInflater, root ->
        PlanSingleItemBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is NetworkPlan.PlanItem }) {
    val root = binding.root
    // Kept per view holder so each tap can cancel the press animation that is still running before
    // starting a new one.
    var ongoingAnimation: ViewPropertyAnimator? = null

    root.setOnClickListener {
        onClickListener(item)
        ongoingAnimation = animateLoad(ongoingAnimation)
    }

    bind {
        // Takes the text after the last dot, so a url ending in ".pdf" gives "PDF"; a url with no
        // dot gives the whole url.
        val extension = item.plan.url.split(".").lastOrNull()?.uppercase(Locale.getDefault())

        // Sizes are converted to whole kilobytes. For example, 0.45 MB gives 450 and is shown in
        // kilobytes, while 2.5 MB gives 2500 and is shown as the raw 2.5 in megabytes. A null size
        // falls back to the empty string resource.
        val formattedSize = item.plan.sizeInMb?.times(1000)?.toInt()?.let {
            when {
                it in 0..999 -> getString(CoreR.string.size_kilobytes, it.toString())
                else -> getString(CoreR.string.size_megabytes, item.plan.sizeInMb!!)
            }
        } ?: getString(CoreR.string.empty)

        val formattedDate = item.plan.lastModifiedAt
            ?.asTimestampToDate()
            ?.let {
                // Renders only the full month name and the year in the device locale.
                val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                formatter.format(it)
            }

        // The icon is faded out first, and the end action then swaps it for the downloading view.
        if (item.downloading) {
            binding.planSingleItemDownloadOrView
                .animate()
                .alpha(0.0F)
                .withEndAction { showDownloading(this) }
        } else {
            binding.planSingleItemDownloading.visibility = View.GONE
            binding.planSingleItemDownloadOrView.visibility = View.VISIBLE
            binding.planSingleItemDownloadOrView.animate().alpha(1.0F)
        }

        // A plan with no saved file shows the download icon; a plan that has a saved file shows
        // the view icon.
        binding.planSingleItemDownloadOrView.setImageResource(
            if (item.plan.savedFileName == null) {
                CoreR.drawable.ic_baseline_vertical_align_bottom_24
            } else {
                CoreR.drawable.ic_baseline_visibility_24
            }
        )

        // Null parts are dropped, and the rest are joined with " - ", such as extension, size and
        // date.
        binding.planSingleItemInfo.text = listOfNotNull(
            extension,
            formattedSize.setNullIfBlank(),
            formattedDate.setNullIfBlank(),
        ).joinToString(" - ")

        binding.planSingleItemName.text = item.plan.label
    }
}

private fun AdapterDelegateViewBindingViewHolder<NetworkPlan.PlanItem, PlanSingleItemBinding>.animateLoad(
    ongoingAnimation: ViewPropertyAnimator?
): ViewPropertyAnimator {
    // Cancelling the previous animation also drops its end action, so the return move from that
    // earlier tap does not run.
    ongoingAnimation?.cancel()

    // Moves the icon down 10 pixels in 30 ms, and `onPressed` then moves it back up by the same
    // amount.
    return binding.planSingleItemDownloadOrView
        .animate()
        .translationYBy(10.0F)
        .setDuration(30L)
        .withEndAction { onPressed(this) }
}

private fun onPressed(holder: AdapterDelegateViewBindingViewHolder<NetworkPlan.PlanItem, PlanSingleItemBinding>) {
    holder.binding.planSingleItemDownloadOrView
        .animate()
        .translationYBy(-10.0F)
        .setDuration(30L)
}

private fun showDownloading(holder: AdapterDelegateViewBindingViewHolder<NetworkPlan.PlanItem, PlanSingleItemBinding>) {
    holder.binding.planSingleItemDownloadOrView.visibility = View.GONE
    holder.binding.planSingleItemDownloading.visibility = View.VISIBLE
}
