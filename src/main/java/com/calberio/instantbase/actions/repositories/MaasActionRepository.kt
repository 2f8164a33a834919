/*
 * Fixes the shared handler map to handlers of Action.Maas and adds no members of its own.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.maas.MaasActionHandler
import com.calberio.model.core.data.action.Action

class MaasActionRepository(actionHandlers: List<MaasActionHandler<Action.Maas>>) :
    ActionRepository<Action.Maas, MaasActionHandler<Action.Maas>>(actionHandlers)
