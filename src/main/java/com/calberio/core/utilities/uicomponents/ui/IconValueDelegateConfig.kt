/*
 * Configures an icon-value row holder: two click listeners are set once per holder, and the bind
 * block fills the binding and icon for each item shown.
 */
package com.calberio.core.utilities.uicomponents.ui

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBinding

internal object IconValueDelegateConfig :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.IconValue, SettingsItemIconValueBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.IconValue, SettingsItemIconValueBinding>) {

        // Reads holder.item at click time, so the callback gets whichever item is bound now, not
        // the one bound when the holder was created.
        holder.binding.actionClick.setOnClickListener {
            holder.item.clickAction.invoke(holder.item)
        }

        holder.binding.imageClick.setOnClickListener {
            holder.item.iconAction.invoke(holder.item)
        }

        holder.bind {
            holder.binding.setData(holder.item)
            // getResourceName throws Resources.NotFoundException if icon is not a valid resource
            // id.
            holder.binding.imageDescription.tag =
                holder.context.resources.getResourceName(holder.item.icon)
            holder.binding.imageDescription.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    holder.item.icon
                )
            )
        }
    }
}
