package com.calberio.core.feature.rocket

import com.calberio.model.core.util.adapters.DiffComparator

/**
 * class representing items for the hub
 *
 */
abstract class RocketHubItem: DiffComparator<RocketHubItem> {

    /**
     * Abstract class representing a clickable action in the Hub MenuItem it should include:
     * - An optional label resource ID
     * - A boolean indicating the enabled state
     * - A tag
     *
     */
    abstract class Action {
        /**
         * Nullable, but toRegularAction requires it to be set for mapped actions.
         */
        abstract val actionResName: Int?
        abstract val enabled: Boolean
        abstract val tag: String?
    }

    interface Clickable {
        val actions: List<Action>
    }

    /**
     * Identity key used by diff comparisons of hub items.
     */
    abstract val id: String?

}
