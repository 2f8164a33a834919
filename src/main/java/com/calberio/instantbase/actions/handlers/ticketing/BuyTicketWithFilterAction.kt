/*
 * Ticketing handler for BuyTicketWithFilter actions; everything else comes from
 * TicketingActionHandler.
 */
package com.calberio.instantbase.actions.handlers.ticketing

import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass

/**
 * Handler to buy a ticket with filter
 *
 */
internal class BuyTicketWithFilterAction : TicketingActionHandler<Action.Ticketing.BuyTicketWithFilter> {
    /**
     * The inherited handle goes on to ActionHandler's handle only for an exact class match.
     */
    override fun canHandle(): KClass<Action.Ticketing.BuyTicketWithFilter> = Action.Ticketing.BuyTicketWithFilter::class
}
