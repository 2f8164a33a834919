/*
 * Fixes the shared handler map to handlers of Action.MaasPro and needs nothing else, since the
 * base class builds the map.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.maaspro.MaasProActionHandler
import com.calberio.model.core.data.action.Action

class MaasProActionRepository(actionHandlers: List<MaasProActionHandler<Action.MaasPro>>) :
    ActionRepository<Action.MaasPro, MaasProActionHandler<Action.MaasPro>>(actionHandlers)
