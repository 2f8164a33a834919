/*
 * Two kinds of avoid entries, a line and a stop, each answer two comparisons. isTheSameAs matches
 * on id alone, while hasTheSameContentAs needs every constructor field equal, so the same id with
 * a new name is the same item but changed. Either check is false against the other kind.
 */
package com.calberio.route.data.journey.model

import com.calberio.model.core.data.transport.Modes

sealed class AvoidItem {
    abstract fun isTheSameAs(newItem: AvoidItem): Boolean
    abstract fun hasTheSameContentAs(newItem: AvoidItem): Boolean

    data class AvoidLine(
        val id: String,
        private val operatorId: String?,
        val name: String,
        val imageTimestamp: String?,
        val imageName: String?,
        val mode: Modes,
        val lineColor: String,
        val lineTextColor: String,
    ) : AvoidItem() {
        override fun isTheSameAs(newItem: AvoidItem): Boolean {
            return newItem is AvoidLine && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean {
            // Data-class equality covers the private operatorId too, so a different operator alone
            // makes the content differ.
            return newItem is AvoidLine && this == newItem
        }
    }

    data class AvoidStop(val id: String, val name: String) : AvoidItem() {
        override fun isTheSameAs(newItem: AvoidItem): Boolean {
            return newItem is AvoidStop && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean {
            return newItem is AvoidStop && this == newItem
        }
    }
}
