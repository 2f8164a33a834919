/*
 * Wires a SwitchValue row that has two click targets: actionClick calls clickAction with the item,
 * and switchClick calls switchAction with the item and its switch view. Every later bind goes
 * through SwitchValuePayloadBinder.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding

internal object SwitchValueDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.SwitchValue, SettingsItemSwitchValueBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.SwitchValue, SettingsItemSwitchValueBinding>) {
        holder.binding.actionClick.setOnClickListener {
            // Both listeners read holder.item when clicked, so they act on the item bound at that
            // moment.
            holder.item.clickAction(holder.item)
        }
        holder.binding.switchClick.setOnClickListener {
            holder.item.switchAction(holder.item, holder.binding.switchValue)
        }
        holder.bind(SwitchValuePayloadBinder(holder))
    }
}
