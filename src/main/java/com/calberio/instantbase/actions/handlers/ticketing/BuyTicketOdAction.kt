/*
 * Ticketing handler for BuyTicketOD actions; behaviour comes from TicketingActionHandler.
 */
package com.calberio.instantbase.actions.handlers.ticketing

import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass

/**
 * Handler to buy a ticket od
 *
 */
internal class BuyTicketOdAction : TicketingActionHandler<Action.Ticketing.BuyTicketOD> {
    /**
     * An action whose runtime class differs from this one is ignored.
     */
    override fun canHandle(): KClass<Action.Ticketing.BuyTicketOD> = Action.Ticketing.BuyTicketOD::class
}
