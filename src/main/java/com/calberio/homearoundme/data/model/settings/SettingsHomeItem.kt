/*
 * Settings home list rows as a sealed set of enabled, disabled and divider entries, each
 * implementing DiffComparator for list diffing. In every subtype, isTheSameAs checks the subtype
 * and its id (plus title where present), while hasTheSameContentAs uses full data-class equality.
 */
package com.calberio.homearoundme.data.model.settings

import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator

sealed class SettingsHomeItem : DiffComparator<SettingsHomeItem> {
    abstract val id: String

    data class Enabled(
        override val id: String,
        val title: StringResource,
        val canBeRemoved: Boolean = true
    ) : SettingsHomeItem() {
        override fun toString(): String {
            return "Enabled(id=$id, title=$title, canBeRemoved=$canBeRemoved)"
        }

        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean = this == newItem

        /**
         * Ignores canBeRemoved, so toggling it keeps the same item and only reports changed
         * content through hasTheSameContentAs.
         */
        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean =
            newItem is Enabled && newItem.id == this.id && newItem.title == this.title
    }

    data class Disabled(
        override val id: String,
        val title: StringResource
    ) : SettingsHomeItem() {
        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean = this == newItem

        /**
         * An Enabled and a Disabled row with equal id and title are never the same item, so moving
         * a row between states counts as remove plus insert.
         */
        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean =
            newItem is Disabled && newItem.id == this.id && newItem.title == this.title
    }

    /**
     * With the default id, any two default Dividers are equal, so a list holding several would
     * give duplicate identities.
     */
    data class Divider(override val id: String = "divider") :
        SettingsHomeItem() {
        override fun hasTheSameContentAs(newItem: SettingsHomeItem): Boolean = this == newItem

        override fun isTheSameAs(newItem: SettingsHomeItem): Boolean =
            newItem is Divider && newItem.id == this.id
    }
}
