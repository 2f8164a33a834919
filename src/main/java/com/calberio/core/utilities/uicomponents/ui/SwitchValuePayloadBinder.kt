/*
 * Redraws a SwitchValue row. An empty payload list means a full bind of data and icon. Otherwise
 * only the first payload, cast to Bundle, applies one change.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding

internal class SwitchValuePayloadBinder(private val holder: AdapterDelegateViewBindingViewHolder<SettingsItem.SwitchValue, SettingsItemSwitchValueBinding>) :
    (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            holder.binding.setData(
                holder.item
            )
            // No icon URL is given for this row type; null is passed in its place.
            holder.binding.icon.setSwitchIcon(holder.item.icon, holder.item.modeIcon, null)
        } else {
            // Partial update: the first payload is a Bundle describing what changed
            (payloads.first() as Bundle).apply {
                // When a Bundle holds both keys, SWITCH_VALUE_CHANGED takes precedence over
                // SWITCH_ENABLED.
                if (containsKey("SWITCH_VALUE_CHANGED")) {
                    holder.binding.switchValue.isChecked = getBoolean("SWITCH_VALUE_CHANGED")
                } else if (containsKey("SWITCH_ENABLED")) {
                    // Only the switch itself is enabled or disabled; the click areas keep their
                    // listeners and clickability.
                    holder.binding.switchValue.isEnabled = getBoolean("SWITCH_ENABLED")
                }
            }
        }
    }
}
