/*
 * Builds the RecyclerView adapter for the subscriptions screen from five view-binding delegates,
 * one per SubscriptionItem subtype: header, category, value, enable-all and empty. The list is
 * diffed with SubscriptionItemDiffer. Click listeners are attached once, when each view holder is
 * created, through SubscriptionClickListener with a distinct number from 0 to 6. Each bind then
 * only refreshes the views. The value and enable-all rows accept a Bundle payload under
 * "payload_checked" whose Boolean, when present, overrides the item's own checked state, so a
 * partial update can flip a switch without a full rebind.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.design.R
import com.calberio.route.databinding.SubscriptionsItemCategoryBinding
import com.calberio.route.databinding.SubscriptionsItemEmptyBinding
import com.calberio.route.databinding.SubscriptionsItemHeaderBinding
import com.calberio.route.databinding.SubscriptionsItemHeaderEnableAllBinding
import com.calberio.route.databinding.SubscriptionsItemValueBinding

/**
 * The async differ compares submitted lists off the main thread with SubscriptionItemDiffer, and
 * each callback is handed only to the delegate whose rows raise it.
 */
fun subscriptionAdapter(
    onCategoryClicked: (SubscriptionItem.Category) -> Unit,
    onExplanationClicked: (SubscriptionItem.Value) -> Unit,
    onValueClicked: (SubscriptionItem.Value) -> Unit,
    onEnableEverythingClicked: (SubscriptionItem.EnableAll) -> Unit,
    onCategoryExplanationClicked: (SubscriptionItem.Category) -> Unit,
): AsyncListDifferDelegationAdapter<SubscriptionItem> = AsyncListDifferDelegationAdapter(
    SubscriptionItemDiffer(),
    subscriptionItemHeader(),
    subscriptionItemCategory(
        onCategoryClicked = onCategoryClicked,
        onCategoryExplanationClicked = onCategoryExplanationClicked,
    ),
    subscriptionItemValue(
        onValueClicked = onValueClicked,
        onExplanationClicked = onExplanationClicked,
    ),
    subscriptionItemEnableAll(
        onEnableEverythingClicked = onEnableEverythingClicked,
    ),
    subscriptionItemEmpty()
)

/**
 * Shows only the item's title.
 */
fun subscriptionItemHeader(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Header, SubscriptionItem, SubscriptionsItemHeaderBinding>(
    viewBinding = {
        layoutInflater, parent ->
        SubscriptionsItemHeaderBinding.inflate(layoutInflater, parent, false)
    },
) {
    bind {
        binding.header.text = item.title
    }
}

fun subscriptionItemCategory(
    onCategoryClicked: (SubscriptionItem.Category) -> Unit,
    onCategoryExplanationClicked: (SubscriptionItem.Category) -> Unit,
): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Category, SubscriptionItem, SubscriptionsItemCategoryBinding>(
    viewBinding = {
        layoutInflater, parent ->
        SubscriptionsItemCategoryBinding.inflate(layoutInflater, parent, false)
    },
) {
    // This block runs once per view holder, before any item is bound, so the delegate scope is
    // passed instead of the item itself.
    binding.root.setOnClickListener(SubscriptionClickListener(onCategoryClicked, this, 0))

    binding.informationLink.setOnClickListener(SubscriptionClickListener(onCategoryExplanationClicked, this, 1))


    bind {
        binding.title.text = item.value.name
        val passes = item.value.items
        val values = passes.filter { it.enabled }
        // Names are taken only from enabled passes, and null names are dropped; for enabled passes
        // "Bus" and "Tram" plus a disabled "Ferry", the description reads "Bus, Tram".
        val availableNames = if(values.isEmpty()) emptyList() else values.mapNotNull { it.name }

        val formattedDescription = availableNames.joinToString()

        // Names of the enabled passes
        binding.description.text = formattedDescription
        // The description is hidden when no enabled pass has a name, which also covers a category
        // with no passes.
        binding.description.isGone = availableNames.isEmpty()

        // The link and its separator are shown or hidden together, depending only on whether an
        // information link exists.
        binding.informationLink.isVisible = item.value.informationLink != null
        binding.informationLinkSeparator.isVisible = item.value.informationLink != null
    }

}

/**
 * Has no bind block: the layout is static and reads nothing from the item.
 */
fun subscriptionItemEmpty(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Empty, SubscriptionItem, SubscriptionsItemEmptyBinding>(
    viewBinding = {
        layoutInflater, parent ->
        SubscriptionsItemEmptyBinding.inflate(layoutInflater, parent, false)
    },
) {

}

fun subscriptionItemValue(
    onValueClicked: (SubscriptionItem.Value) -> Unit,
    onExplanationClicked: (SubscriptionItem.Value) -> Unit,

    ): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Value, SubscriptionItem, SubscriptionsItemValueBinding>(
    viewBinding = {
        layoutInflater, parent ->
        SubscriptionsItemValueBinding.inflate(layoutInflater, parent, false)
    },
) {

    binding.container.setOnClickListener(SubscriptionClickListener(onValueClicked, this, 4))

    binding.valueSwitch.setOnClickListener(SubscriptionClickListener(onValueClicked, this, 5))

    binding.explanationLink.setOnClickListener(SubscriptionClickListener(onExplanationClicked, this, 6))

    // The title falls back to the operator's name and then to an empty string, so a recycled view
    // never keeps an earlier row's title.
    bind { payloads ->


        binding.title.text = item.value.name
            ?: item.operator?.name
                    ?: ""




        // Payloads are empty on a full bind, so the switch follows item.value.enabled; with a
        // payload Bundle holding "payload_checked" = false it shows off even if the item says
        // enabled, and a non-Boolean value falls back to the item.
        val shouldDisplaySwitch = (payloads.firstOrNull {
            it is Bundle && it.containsKey("payload_checked")
        } as? Bundle)?.get("payload_checked") as? Boolean ?: item.value.enabled

        binding.valueSwitch.isChecked = shouldDisplaySwitch

        val logoUrl = item.operator?.logoUrl
        if (logoUrl != null) {
            // Any exception thrown while starting the image load is swallowed, leaving the icon as
            // it was.
            runCatching {
                binding.icon.load(logoUrl)
            }
        } else {
            // Without an operator logo, the mode drawable is used; if none is returned, the
            // icon is cleared so a recycled view does not keep the previous image.
            val iconDrawable = item.mode.getDrawableCircle(context)

            binding.icon.setImageDrawable(iconDrawable)
        }

        // The icon is hidden only when the item has neither a mode nor an operator.
        binding.icon.isVisible = item.mode != null || item.operator != null

        binding.explanationLink.isVisible = item.value.informationLink != null
    }
}

fun subscriptionItemEnableAll(
    onEnableEverythingClicked: (SubscriptionItem.EnableAll) -> Unit,
): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.EnableAll, SubscriptionItem, SubscriptionsItemHeaderEnableAllBinding>(
    viewBinding = {
            layoutInflater, parent ->
        SubscriptionsItemHeaderEnableAllBinding.inflate(layoutInflater, parent, false)
    },
) {
    binding.container.setOnClickListener(SubscriptionClickListener(onEnableEverythingClicked, this, 2))
    binding.enableAll.setOnClickListener(SubscriptionClickListener(onEnableEverythingClicked, this, 3))
    // Uses the same payload override as the value rows, falling back to item.toggled.
    bind { payloads ->
        val isChecked = (payloads.firstOrNull { it is Bundle && it.containsKey("payload_checked") } as? Bundle)
            ?.get("payload_checked") as? Boolean ?: item.toggled
        binding.enableAll.isChecked = isChecked

        // The background colour is derived from the resolved checked state, so a payload-only
        // update recolours the row along with the switch.
        val color = if (isChecked) {
            R.color.networkPrimaryColor

        } else {
            R.color.grey_500
        }
        binding.container.setBackgroundColor(
            ContextCompat.getColor(context, color)
        )
    }
}
