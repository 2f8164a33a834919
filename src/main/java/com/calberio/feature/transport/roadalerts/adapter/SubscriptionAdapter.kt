/*
 * Builds a list adapter for road alert subscriptions that draws each SubscriptionItem subtype with
 * its own delegate: a location row, or a message row for the empty, logged-out and generic error
 * states. New lists are diffed through SubscriptionItemCallback, and the adapter picks the
 * delegate by item type. The three message delegates share one layout and differ only in their
 * text, plus a hidden icon for the logged-out state. Taps on a location row go back to the caller
 * through onClick.
 */
package com.calberio.feature.transport.roadalerts.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.RoadalertItemLocationBinding
import com.calberio.feature.transport.databinding.RoadalertItemMessageBinding

fun subscriptionAdapter(onClick: (SubscriptionItem.Location) -> Unit): AsyncListDifferDelegationAdapter<SubscriptionItem> = AsyncListDifferDelegationAdapter(
  SubscriptionItemCallback(),
  locationDelegate(onClick),
  emptyDelegate(),
  notLoggedDelegate(),
  genericErrorDelegate()
)

fun emptyDelegate(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Empty, SubscriptionItem, RoadalertItemMessageBinding>({ layoutInflater, container -> RoadalertItemMessageBinding.inflate(layoutInflater, container, false) }) {
  bind {
    binding.message.setText(R.string.roadalerts_no_data)
  }
}

fun notLoggedDelegate(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.NotLogged, SubscriptionItem, RoadalertItemMessageBinding>({ layoutInflater, container -> RoadalertItemMessageBinding.inflate(layoutInflater, container, false) }) {
  bind {
    binding.icon.isVisible = false
    binding.message.setText(R.string.roadalerts_error_loggedout)
  }
}

fun locationDelegate(onClick: (SubscriptionItem.Location) -> Unit): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Location, SubscriptionItem, RoadalertItemLocationBinding>(
  { layoutInflater, container -> RoadalertItemLocationBinding.inflate(layoutInflater, container, false) }) {
  // The listeners are set once for each created view but read item only when tapped, so after
  // recycling they report the location that is bound at that moment.
  binding.container.setOnClickListener { onClick(item) }
  binding.value.setOnClickListener { onClick(item) }
  bind {
    // A label shaped "number - value" is shown in two parts, anything else as a whole
    item.value.themeLabel.split(" - ").let {
      // For example, "12 - Main road" gives number "12" and value "Main road". "A - B - C" splits
      // into three parts, so it is shown whole.
      if (it.size == 2) {
        binding.number.text = it[0]
        binding.value.text = it[1]
      }
      else {
        // Cleared so that a recycled row does not keep the number from an earlier item.
        binding.number.text = null
        binding.value.text = item.value.themeLabel
      }
    }
    // The checked state follows enabled on every bind.
    binding.value.isChecked = item.value.enabled
  }
}

fun genericErrorDelegate(): AdapterDelegate<List<SubscriptionItem>> = adapterDelegateViewBinding<SubscriptionItem.Error, SubscriptionItem, RoadalertItemMessageBinding>({ layoutInflater, container -> RoadalertItemMessageBinding.inflate(layoutInflater, container, false) }) {
  bind {
    binding.message.setText(R.string.roadalerts_error_generic)
  }
}
