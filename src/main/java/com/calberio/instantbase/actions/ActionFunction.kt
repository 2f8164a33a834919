/*
 * Pairs an Action with a no-argument retryBlock callback as one value.
 */
package com.calberio.instantbase.actions

import com.calberio.model.core.data.action.Action

data class ActionFunction(
    val action : Action,
    val retryBlock: () -> Unit
)
