package com.calberio.core.utilities.uicomponents.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.utilities.uicomponents.data.SettingsItem

/**
 * Rows are the same row when their ids match. A switch whose checked or enabled state is all that
 * changed, or a round button whose checked state is all that changed, is rebound from a Bundle
 * payload (the keys the delegates read) instead of being redrawn.
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {

    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem): Any? = when {
        oldItem is SettingsItem.Switch && newItem is SettingsItem.Switch ->
            switchPayload(oldItem.checked, newItem.checked, oldItem.enabled, newItem.enabled)
                .takeIf { oldItem.copy(checked = newItem.checked, enabled = newItem.enabled) == newItem }
        oldItem is SettingsItem.SwitchValue && newItem is SettingsItem.SwitchValue ->
            switchPayload(oldItem.checked, newItem.checked, oldItem.enabled, newItem.enabled)
                .takeIf { oldItem.copy(checked = newItem.checked, enabled = newItem.enabled) == newItem }
        oldItem is SettingsItem.CheckableCircleButton && newItem is SettingsItem.CheckableCircleButton &&
            oldItem.copy(selected = newItem.selected) == newItem ->
            Bundle().apply { putBoolean(SettingsItem.CheckableCircleButton.BUNDLE_CHECKED, newItem.checked) }
        else -> null
    }

    private fun switchPayload(oldChecked: Boolean, newChecked: Boolean, oldEnabled: Boolean, newEnabled: Boolean) =
        Bundle().apply {
            if (oldChecked != newChecked) putBoolean("SWITCH_VALUE_CHANGED", newChecked)
            if (oldEnabled != newEnabled) putBoolean("SWITCH_ENABLED", newEnabled)
        }
}
