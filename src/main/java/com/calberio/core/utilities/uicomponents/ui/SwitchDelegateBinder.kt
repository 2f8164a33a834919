/*
 * Wires a Switch settings row so a tap on the row runs the item's action, and hands every later
 * bind to SwitchDelegatePayloadBinder.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding

internal object SwitchDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.Switch, SettingsItemSwitchBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Switch, SettingsItemSwitchBinding>) {
        holder.binding.root.setOnClickListener {
            // holder.item is read when the tap happens, so the action gets whichever item is bound
            // then, together with the switch view itself.
            holder.item.action.invoke(holder.item, holder.binding.switchValue)
        }
        holder.bind(SwitchDelegatePayloadBinder(holder))
    }
}
