/*
 * Builds the home-screen ticket-in-use panel as a flow. It loads the user's contracts and turns
 * each one into a clickable entry whose title comes from a localized HTML string. It then emits
 * those entries as a section, or null. Clicking an entry shows the ongoing-ticket view for that
 * contract and sends a tracking event. A failed load and an empty contract list both emit null.
 */
package com.calberio.android.eticketing.domain.home

import android.content.res.Resources

import androidx.core.text.parseAsHtml

import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.R
import com.calberio.core.utilities.result.getOrNull
import com.calberio.homearoundme.widgets.ticketing.ui.CurrentTicket
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches list of contracts associated to current user and maps them to [CurrentTicket] for display.
 * [CurrentTicket] can then call [GetOngoingTicketsViewUseCase] from clicking.
 *
 * Use case implements [WidgetDataProvider] to provide the [HomePanelsV2.ETICKET_IN_USE] panel.
 */
class GetCurrentTicketsUseCase(
    private val repository: TicketRepository,
    private val ongoingView: GetOngoingTicketsViewUseCase,
    private val sdkTagManager: SDKTagManager,
    private val resources: Resources
    ) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.ETICKET_IN_USE

    override fun invoke(activeForUpdates: Flow<Boolean>) = flow {
        // A failed result becomes null through getOrNull and falls through to emit(null). The let
        // block ends with an emit call that returns Unit, so the elvis branch runs only on
        // failure.
        repository.retrieveContracts(true).getOrNull()?.let { contracts ->
            val currentTickets = buildList {
                contracts.forEach { contract ->
                    val string =
                        resources.getString(
                            R.string.home_ticketing_count_display,
                            contract.activeTickets.toString(),
                            contract.activeTickets.let { if (it > 1) "s" else "" },
                            contract.product.label
                        )
                    add(
                        CurrentTicket(
                            title = string.parseAsHtml()
                        ) {
                            // The click lambda shows the view built by the ongoing-ticket use
                            // case. A null qrCode is passed as an empty token.
                            it.displayDynamicView(
                                ongoingView(
                                    contractId = contract.id,
                                    token = contract.qrCode.orEmpty()
                                )
                            )
                            // Tracking runs after the view is displayed and tags the event with
                            // the product label.
                            sdkTagManager.track {
                                mixpanel(Events.HOME_SHUTTER_TICKET) {
                                    extras = extras(
                                        Events.TICKET_NAME.value to contract.product.label
                                    )
                                }
                            }
                        }
                    )
                }
            }
            // An empty list emits null rather than an empty section, the same value as a failed
            // load.
            emit(if (currentTickets.isEmpty()) null else DataSection(currentTickets, true))
        } ?: emit(null)
    }

}
