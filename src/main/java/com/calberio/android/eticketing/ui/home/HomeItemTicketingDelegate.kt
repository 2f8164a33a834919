/*
 * Adds e-tickets to the home screen: it loads them through the tickets use case, claims HomeTicket
 * and HomeTicketHeader items, and reshapes each ticket card according to its neighbours. It also
 * supplies the adapter delegate whose ticket click opens the ongoing-ticket view and records an
 * analytics event.
 */
package com.calberio.android.eticketing.ui.home

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.home.HomeTicketHeader
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.java.KoinJavaComponent

internal class HomeItemTicketingDelegate(
    private val tickets: GetHomeTicketsUseCase,
    internal val ongoingView: GetOngoingTicketsViewUseCase
) : HomeItemDelegate {

    /**
     * The tag manager is looked up lazily in the root Koin scope and stays null if none is bound,
     * so tracking below is skipped instead of failing.
     */
    private val tagManager: SDKTagManager? by KoinJavaComponent.getKoin().scopeRegistry.rootScope.injectOrNull()
    override suspend fun getAdapterItems(): Result<List<HomeItem>> = tickets()

    override fun getFilter(item: HomeItem): Boolean =
        item is HomeTicket || item is HomeTicketHeader

    override fun setCustomCardOptions(
        list: List<HomeItem>,
        index: Int,
        aboveItem: HomeItem?,
        belowItem: HomeItem?
    ) {
        val item = list[index]
        // Only ticket items are restyled; headers and other items keep their existing card
        // options.
        if (item is HomeTicket) {
            // The edge flags depend on whether the neighbour is also a ticket, so a run of tickets
            // forms one group; a ticket with a ticket above but none below gets false, true, true,
            // true, false, true.
            val aboveIsTicket = aboveItem is HomeTicket
            val belowIsTicket = belowItem is HomeTicket
            (list as MutableList<HomeItem>)[index] = item.copy(
                cardOptions = HomeItem.CardOptions(
                    !aboveIsTicket,
                    !belowIsTicket,
                    true,
                    true,
                    !aboveIsTicket,
                    !belowIsTicket,
                    8
                )
            ) as HomeItem
        }
    }

    override val homePanelName: HomePanels
        get() = HomePanels.ETICKET_IN_USE


    /**
     * The click handler displays the view built for that ticket's id and QR code, then tracks the
     * click.
     */
    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>> =
        listOf(
            eTicketingDelegate { homeTicket ->
                fragment.displayDynamicView(ongoingView(homeTicket.id, homeTicket.qrCode))
                tagManager?.track {
                    mixpanel(Events.HOME_SHUTTER_TICKET) {
                        // The ticket's label is sent under the ticket-name key, so tracked clicks
                        // can be told apart by ticket.
                        extras = extras(Events.TICKET_NAME.value to homeTicket.label)
                    }
                }
            }
        )
}
