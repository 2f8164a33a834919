/*
 * Sets up a header row holder: each time an item is bound, the current header item is handed to
 * the binding, and no click or change listeners are attached.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding

internal object HeaderDelegateConfig :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.Header, SettingsItemHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.Header, SettingsItemHeaderBinding>) {
        holder.bind {
            holder.binding.setData(holder.item)
        }
    }
}
