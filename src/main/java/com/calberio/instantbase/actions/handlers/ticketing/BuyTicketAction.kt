/*
 * Ticketing handler for BuyTicket actions, relying on TicketingActionHandler for its behaviour.
 */
package com.calberio.instantbase.actions.handlers.ticketing

import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass

/**
 * Handler to buy a ticket
 */
internal class BuyTicketAction : TicketingActionHandler<Action.Ticketing.BuyTicket> {
    /**
     * Actions of any other class make the inherited handle return early.
     */
    override fun canHandle(): KClass<Action.Ticketing.BuyTicket> = Action.Ticketing.BuyTicket::class
}
