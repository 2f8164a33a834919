/*
 * Redraws a Switch row. With no payloads it binds the whole item. Otherwise it reads only the
 * first payload, casts it to Bundle, and applies one change.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding

internal class SwitchDelegatePayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Switch, SettingsItemSwitchBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // An empty payload list means a full bind: data, row clickability taken from enabled, and
        // the icon built from icon, modeIcon and iconUrl.
        if (payloads.isEmpty()) {
            holder.binding.setData(holder.item)
            holder.binding.root.isClickable = holder.item.enabled
            holder.binding.icon.setSwitchIcon(holder.item.icon, holder.item.modeIcon, holder.item.iconUrl)
        } else {
            // Partial update: the first payload is a Bundle describing what changed
            (payloads.first() as Bundle).apply {
                // The keys are checked in order. If a Bundle holds both keys, only the checked
                // state is updated and SWITCH_ENABLED is skipped.
                if (containsKey("SWITCH_VALUE_CHANGED")) {
                    holder.binding.switchValue.isChecked = getBoolean("SWITCH_VALUE_CHANGED")
                } else if (containsKey("SWITCH_ENABLED")) {
                    getBoolean("SWITCH_ENABLED").let {
                        holder.binding.apply {
                            // This sets both the switch's enabled state and the row's
                            // clickability, as the full bind does from item.enabled.
                            switchValue.isEnabled = it
                            root.isClickable = it
                        }
                    }
                }
            }
        }
    }
}
