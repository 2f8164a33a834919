/*
 * Fixes the shared handler map to handlers of Action.Core and adds no members of its own.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.core.CoreActionHandler
import com.calberio.model.core.data.action.Action

class CoreActionRepository(actionHandlers: List<CoreActionHandler<Action.Core>>) :
    ActionRepository<Action.Core, CoreActionHandler<Action.Core>>(actionHandlers)
