/*
 * Wires a Value row so a tap on the row calls the item's action with that item, and sends every
 * bind to ValuePayloadBinder.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding

internal object ValueDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.Value<*>, SettingsItemValueBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Value<*>, SettingsItemValueBinding>) {
        holder.binding.root.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val item = holder.item as SettingsItem.Value<Any?>
            item.action.invoke(item)
        }
        holder.bind(ValuePayloadBinder(holder))
    }
}
