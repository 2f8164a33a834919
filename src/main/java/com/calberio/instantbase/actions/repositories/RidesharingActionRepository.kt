/*
 * Fixes the shared handler map to handlers of Action.RideSharing and adds nothing, since the base
 * class builds the map from the list.
 */
package com.calberio.instantbase.actions.repositories

import com.calberio.instantbase.actions.handlers.ridesharing.RidesharingActionHandler
import com.calberio.model.core.data.action.Action

class RidesharingActionRepository(actionHandlers: List<RidesharingActionHandler<Action.RideSharing>>) :
    ActionRepository<Action.RideSharing, RidesharingActionHandler<Action.RideSharing>>(actionHandlers)
