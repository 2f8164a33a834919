/*
 * Holds an optional primary action, any secondary actions and an optional info action.
 */
package com.calberio.model.core.data.action

data class FeaturesAction(
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val infoAction: Action?
)
