/*
 * Defines a bike-allowance action whose equality, hashing and toString cover exactly its label
 * resource, enabled flag and tag, so lists of actions holding it compare by value.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.StringRes

class EnterBikeAllowance(
    @StringRes override val actionResName: Int,
    override val enabled: Boolean,
    override val tag: String?
) : RocketHubItem.Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterBikeAllowance) return false

        if (actionResName != other.actionResName) return false
        if (enabled != other.enabled) return false
        if (tag != other.tag) return false

        return true
    }
    override fun hashCode(): Int {
        var result = actionResName.hashCode()
        // The boolean folds in as 1 or 0; for actionResName 2, enabled true and tag null, the
        // result goes 2, then 63, then 1953.
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnterBikeAllowance(actionResName=$actionResName, enabled=$enabled, tag=$tag)"
    }
}
