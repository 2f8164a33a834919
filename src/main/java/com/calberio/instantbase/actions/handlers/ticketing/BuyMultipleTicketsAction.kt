/*
 * Ticketing handler for BuyTickets actions; all behaviour comes from TicketingActionHandler.
 */
package com.calberio.instantbase.actions.handlers.ticketing

import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass

/**
 * Handler to buy multiple tickets
 */
internal class BuyMultipleTicketsAction : TicketingActionHandler<Action.Ticketing.BuyTickets> {
    /**
     * The inherited handle proceeds only when the action's class is exactly this.
     */
    override fun canHandle(): KClass<Action.Ticketing.BuyTickets> = Action.Ticketing.BuyTickets::class
}
