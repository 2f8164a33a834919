package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.calberio.core.R as CoreR
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.toFeaturesActions
import com.calberio.sdk.tools.Formats
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.actions.data.toBuyAllTickets
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.tools.Tools
import com.ncapdevi.fragnav.NavigationFragment
import java.text.NumberFormat
import java.util.Locale

/**
 * areDetailsEnabled comes first so callers can pass it while the JvmOverloads variants still
 * default the view attributes.
 */
class FareDetailsLayout @JvmOverloads constructor(
    private val areDetailsEnabled: Boolean = true,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var ticketsContainer: LinearLayout

    init {
        // Runs during construction, so areDetailsEnabled is already set when the detail views'
        // visibility is chosen.
        initLayout()
    }

    /**
     * Only the currency code "EGP" gets its own format; every other code, including an unknown
     * one, is shown with the euro format.
     */
    private fun getPriceWithCurrency(resources: Resources, currency: String, totalCost: Int): String {
        return if (currency == "EGP") {
            resources.getString(CoreR.string.egp_price_text, Formats.formatPrice(totalCost))
        } else {
            resources.getString(CoreR.string.euro_price_text, Formats.formatPrice(totalCost))
        }
    }

    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_timeline_footer_item_fare_details_internal, this)

        orientation = VERTICAL
        ticketsContainer = findViewById(R.id.tickets_container)
        // With details disabled, the title, info texts and link are hidden, leaving only the
        // ticket rows.
        findViewById<View>(R.id.tv_tickets_detail_title).viewVisibilityTo(areDetailsEnabled)
        findViewById<View>(R.id.tv_tickets_prices_info).viewVisibilityTo(areDetailsEnabled)
        findViewById<View>(R.id.tv_tickets_bottom_info).viewVisibilityTo(areDetailsEnabled)
        findViewById<View>(R.id.tickets_info_link).run {
            viewVisibilityTo(areDetailsEnabled)
            setOnClickListener { openTicketsInfo(this, it) }
        }
    }

    private fun populateBuyAllTicketsView(view: View, action: Action.Ticketing.BuyTickets, fragment: NavigationFragment) {
        val button = view.findViewById<MaterialButton>(R.id.ticket_primary_action)
        button.text = view.context.getString(CoreR.string.mticket_buy_all_text)
        button.setOnClickListener(ActionClickListener(action, fragment, 1))
    }

    private fun populateTicketView(view: View, item: JourneyFareInformation, fragment: NavigationFragment) {
        val ticketName = view.findViewById<TextView>(R.id.ticket_name)
        val ticketPrice = view.findViewById<TextView>(R.id.ticket_price)
        val ticketInfo = view.findViewById<TextView>(R.id.ticket_info)
        val ticketCovered = view.findViewById<ImageView>(R.id.ticket_covered)
        val primaryButton = view.findViewById<MaterialButton>(R.id.ticket_primary_action)
        val secondaryButton = view.findViewById<MaterialButton>(R.id.ticket_secondary_action)
        val primaryButtonWrapper = view.findViewById<ConstraintLayout>(R.id.button_wrapper)

        ticketName.text = item.ticket.name
        NumberFormat.getCurrencyInstance(Locale.getDefault())
        // Unavailability wins over price: an unavailable ticket shows the unavailable text even
        // when its cost is zero.
        val price = if (item.isUnavailable) {
            view.context.getString(CoreR.string.roadmap_fare_unavailable_price)
        } else {
            // A cost of exactly zero shows the free label instead of a formatted zero amount.
            if (item.ticket?.cost == 0) {
                view.context.getString(CoreR.string.free)
            } else {
                getPriceWithCurrency(resources, item.ticket.currency, item.ticket.cost)
            }
        }
        ticketPrice.text = price
        // A transit pass shows the covered icon in place of the price, so exactly one of the two
        // is visible.
        ticketPrice.visibility = if (item.ticket.isTransitPass) View.GONE else View.VISIBLE
        ticketCovered.visibility = if (item.ticket.isTransitPass) View.VISIBLE else View.GONE
        // The start and end line appears only when both names are present; otherwise it is hidden
        // so no half-filled text shows.
        if (!item.start.name.isNullOrEmpty() && !item.end.name.isNullOrEmpty()) {
            // A format error from the localized string is logged and the line is hidden, so one
            // bad translation does not break the whole fare view.
            try {
                val format = resources.getString(CoreR.string.fare_information_ticket_info)
                val info = String.format(format, item.start.name, item.end.name)
                ticketInfo.text = info
                ticketInfo.visibility = View.VISIBLE
            } catch (e: Exception) {
                Timber.w(e)
                ticketInfo.visibility = View.GONE
            }
        } else {
            ticketInfo.visibility = View.GONE
        }

        val fullAction = item.ticket.actions?.toPlaceTypeAction()?.toFeaturesActions()
        primaryButton.visibility = if (fullAction?.primaryAction != null) View.VISIBLE else View.GONE
        secondaryButton.visibility = if (fullAction?.secondaryActions.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        // The wrapper is hidden only when both buttons are hidden, so a ticket with no actions
        // takes no button space.
        primaryButtonWrapper.visibility = if (primaryButton.visibility == View.VISIBLE || secondaryButton.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        fullAction?.primaryAction?.let { setupPrimaryAction(primaryButton, it, fragment) }

        // Only the first secondary action gets a button; any further secondary actions are not
        // shown.
        fullAction?.secondaryActions?.firstOrNull()?.let { setupSecondaryAction(secondaryButton, it, fragment) }
    }

    private fun setupPrimaryAction(
        primaryButton: MaterialButton,
        primaryAction: Action,
        fragment: NavigationFragment
    ) {
        primaryButton.visibility = View.VISIBLE
        // The exit icon is only ever set, never cleared, so a reused button would keep it after
        // its action changes.
        if (primaryAction.willLeaveApp) {
            primaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
            primaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        }
        primaryButton.text = primaryButton.context.getString(primaryAction.labelRes)
        primaryButton.isEnabled = primaryAction.enabled
        primaryButton.setOnClickListener(ActionClickListener(primaryAction, fragment, 2))
    }

    private fun setupSecondaryAction(
        secondaryButton: MaterialButton,
        secondaryAction: Action,
        fragment: NavigationFragment
    ) {
        secondaryButton.visibility = View.VISIBLE
        if (secondaryAction.willLeaveApp) {
            secondaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
            secondaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        }
        secondaryButton.text = secondaryButton.context.getString(secondaryAction.labelRes)
        secondaryButton.isEnabled = secondaryAction.enabled
        secondaryButton.setOnClickListener(ActionClickListener(secondaryAction, fragment, 0))
    }

    private fun View.viewVisibilityTo(state: Boolean) {
        visibility = if (state) View.VISIBLE else View.GONE
    }

    fun populateView(fareInformations: List<JourneyFareInformation>, fragment: NavigationFragment) {
        // Clearing first makes repeated calls replace the previous tickets instead of appending;
        // an empty list leaves the container empty and adds no buy-all row.
        ticketsContainer.removeAllViews()
        if (fareInformations.isEmpty()) return
        val inflater = LayoutInflater.from(context)
        fareInformations.forEach {
            // Inflated with attachToRoot false so the container's layout params apply while the
            // view is added explicitly after it is populated.
            val ticketView = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view, ticketsContainer, false)
            populateTicketView(ticketView, it, fragment)
            ticketsContainer.addView(ticketView)
        }
        // Gathers the actions of all tickets to offer buying them at once
        val actions = fareInformations.flatMapTo(mutableListOf<ActionResponse>()) { it.ticket.actions.orEmpty() }
        // The buy-all row is added only when the merged actions yield a purchase, and it always
        // comes after every ticket row.
        actions.toBuyAllTickets()?.let {
            val buyAllTicketsView = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_buy_all_tickets_view, ticketsContainer, false)
            populateBuyAllTicketsView(buyAllTicketsView, it, fragment)
            ticketsContainer.addView(buyAllTicketsView)
        }
    }

    companion object {
        @JvmStatic
        fun openTicketsInfo(target: View, view: View) {
            Tools.openExternalViewInBrowser(target.context, "https://www.vianavigo.com/titres-et-tarifs/tout-public")
        }

        // The click handlers that ActionClickListener forwards to for its types 0 to 2.
        @JvmStatic
        fun handleSecondaryClick(action: Action, fragment: NavigationFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }

        @JvmStatic
        fun handleBuyAllClick(action: Action, fragment: NavigationFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }

        @JvmStatic
        fun handlePrimaryClick(action: Action, fragment: NavigationFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }
    }
}
