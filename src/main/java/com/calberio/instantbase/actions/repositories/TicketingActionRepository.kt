/*
 * Fixes the shared handler map to handlers of Action.Ticketing and is internal, so only code in
 * the same module can use it.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.ticketing.TicketingActionHandler
import com.calberio.model.core.data.action.Action

internal class TicketingActionRepository(actionHandlers: List<TicketingActionHandler<Action.Ticketing>>) :
    ActionRepository<Action.Ticketing, TicketingActionHandler<Action.Ticketing>>(actionHandlers)
