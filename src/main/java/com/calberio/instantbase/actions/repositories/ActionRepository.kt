/*
 * Indexes a list of action handlers by the key each returns from canHandle(), for subclasses to
 * look up.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action

abstract class ActionRepository<A : Action, T : ActionHandler<A>>(
    actionHandlers: List<T>
) {
    /**
     * If two handlers return the same key, associateBy keeps only the later one.
     */
    internal val actionHandlersMap = actionHandlers.associateBy { it.canHandle() }
}
