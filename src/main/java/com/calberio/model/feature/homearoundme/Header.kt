/*
 * Describes a feature header with an optional icon, a title, an optional action and a key. Header
 * and its nested Action both define equality and hashing field by field, so two headers match only
 * when their actions match too.
 */
package com.calberio.model.feature.homearoundme

import com.calberio.model.core.data.type.StringResource
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Header for a feature
 * @param iconRes icon for the header
 * @param title header string
 * @param action action displayed on trailer
 */
class Header(
    val iconRes: Int?,
    val iconContentDescription: StringResource?,
    val title: StringResource,
    val action: Action? = null,
    val key: String? = null
) {
    // Action button shown
    class Action(val name: StringResource, val block: (NavigationFragment) -> Unit) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (name != other.name) return false
            // Function objects have no structural equality, so blocks are equal only when they are
            // the same instance. Two separately created but identical lambdas therefore make their
            // Actions unequal, and with them the enclosing Headers.
            if (block != other.block) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + block.hashCode()
            return result
        }

        override fun toString(): String {
            return "Action(name=$name, block=$block)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false

        if (iconRes != other.iconRes) return false
        if (iconContentDescription != other.iconContentDescription) return false
        if (title != other.title) return false
        if (action != other.action) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // iconRes and iconContentDescription are nullable but call hashCode directly; Kotlin's
        // Any?.hashCode returns 0 for null, the same as the ?: 0 used for action and key.
        var result = iconRes.hashCode()
        result = 31 * result + iconContentDescription.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Header(iconRes=$iconRes, iconContentDescription=$iconContentDescription, title=$title, action=$action, key=$key)"
    }
}
