/*
 * Models the two kinds of entry a bottom menu list holds and implements DiffComparator's identity
 * and content checks for each. Default carries a menu identifier with its destination, visibility
 * and optional override. RocketSpacing is a placeholder known only by its id.
 */
package com.calberio.menu.bottommenu.data.model

import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType

sealed class BottomMenuItem : DiffComparator<BottomMenuItem> {
    abstract val id: String

    data class Default(
            override val id: String,
            val menuIdentifier: MenuIdentifier,
            /**
             * Destination of this menu item
             */
            val target: MenuTarget,
            val isVisible: Boolean,
            val overrideType: OverrideType?) : BottomMenuItem() {

        /**
         * Content equality looks only at menuIdentifier and overrideType, so two Defaults that
         * differ just in target or isVisible count as having the same content.
         */
        override fun hasTheSameContentAs(newItem: BottomMenuItem): Boolean =
                newItem is Default
                        && newItem.menuIdentifier == menuIdentifier
                        && newItem.overrideType == overrideType

        override fun isTheSameAs(newItem: BottomMenuItem): Boolean =
                newItem is Default
                        && newItem.id == id
                        && newItem.menuIdentifier == menuIdentifier
    }

    data class RocketSpacing(
            override val id: String
    ) : BottomMenuItem() {

        /**
         * Data-class equality here compares only id, so this gives the same answer as isTheSameAs.
         */
        override fun hasTheSameContentAs(newItem: BottomMenuItem): Boolean =
                newItem is RocketSpacing
                        && newItem == this

        override fun isTheSameAs(newItem: BottomMenuItem): Boolean =
                newItem is RocketSpacing
                        && newItem.id == id
    }
}
