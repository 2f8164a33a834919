/*
 * Rebinds a Value row's data on every bind.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding

internal class ValuePayloadBinder(private val holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Value<*>, SettingsItemValueBinding>) :
    (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        // Payloads are ignored, so even a partial update resets all bound data from the current
        // item.
        holder.binding.setData(holder.item)
    }
}
