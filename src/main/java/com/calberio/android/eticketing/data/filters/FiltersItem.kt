/*
 * Defines filter list rows (header, switch and divider) that compare an old row with a new one in
 * three ways. Identity means the same subclass and the same id. Content equality means data-class
 * equality over the constructor properties. Only Switch builds a change payload, a Bundle keyed by
 * what changed.
 */
package com.calberio.android.eticketing.data.filters

import com.`is`.android.sharedextensions.bundleOf

sealed class FiltersItem(
    open val id: String
) {

    companion object {}

    abstract fun isTheSameAs(newItem: FiltersItem): Boolean
    abstract fun hasTheSameContentAs(newItem: FiltersItem): Boolean
    open fun getChangePayloadFor(newItem: FiltersItem): Any? = null

    data class Header(
        override val id: String,
        val title: String
    ) : FiltersItem(id) {
        override fun isTheSameAs(newItem: FiltersItem): Boolean =
            newItem is Header && newItem.id == this.id

        override fun hasTheSameContentAs(newItem: FiltersItem): Boolean =
            newItem == this
    }

    data class Switch(
        override val id: String,
        val title: String,
        var checked: Boolean,
        var enabled: Boolean = true,
        val valueDescription: String? = null
    ) : FiltersItem(id) {

        override fun isTheSameAs(newItem: FiltersItem): Boolean =
            newItem is Switch && newItem.id == this.id

        /**
         * checked and enabled are var and are rewritten by getChangePayloadFor, so this comparison
         * can give a different answer after a payload call.
         */
        override fun hasTheSameContentAs(newItem: FiltersItem): Boolean =
            newItem == this

        /**
         * checked is tested before enabled, so when both differ only the checked change is
         * reported. The new value is also copied into this old instance. For example, with old
         * checked=false, enabled=true and new checked=true, enabled=false, the result is
         * SWITCH_VALUE_CHANGED=true and this.enabled stays true.
         */
        override fun getChangePayloadFor(newItem: FiltersItem): Any? {
            if (newItem !is Switch) return bundleOf("NOTHING_CHANGED" to null)

            if (newItem.checked != this.checked) {
                val newChecked = newItem.checked
                this.checked = newChecked
                return bundleOf("SWITCH_VALUE_CHANGED" to newChecked)
            }
            if (newItem.enabled != this.enabled) {
                val newEnabled = newItem.enabled
                this.enabled = newEnabled
                return bundleOf("SWITCH_ENABLED" to newEnabled)
            }

            return bundleOf("NOTHING_CHANGED" to null)
        }
    }

    data class Divider(
        override val id: String
    ) : FiltersItem(id) {
        override fun isTheSameAs(newItem: FiltersItem): Boolean =
            newItem is Divider && newItem.id == this.id

        override fun hasTheSameContentAs(newItem: FiltersItem): Boolean =
            newItem == this
    }
}
