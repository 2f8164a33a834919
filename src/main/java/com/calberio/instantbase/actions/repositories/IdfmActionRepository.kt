/*
 * Fixes the shared handler map to handlers of Action.Idfm and declares nothing further.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.idfm.IdfmActionHandler
import com.calberio.model.core.data.action.Action

class IdfmActionRepository(actionHandlers: List<IdfmActionHandler<Action.Idfm>>) :
    ActionRepository<Action.Idfm, IdfmActionHandler<Action.Idfm>>(actionHandlers)
