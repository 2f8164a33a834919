package com.calberio.model.core.data.layouts

import com.calberio.core.utilities.option.Option
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import java.util.Date

/**
 * The network's screen layouts: home widgets, around-me filters, result tabs, schedule tabs,
 * the services screen, itinerary options, app shortcuts and the disruptions board.
 */
data class LayoutItems(
    val homePanels: List<HomePanels>,
    val homeWidgets: HomeWidgets,
    val proximities: List<ProximityFilters>,
    val modes: List<Modes>,
    val layoutTabModes: List<RouteTabs>,
    val tabs: List<SchedulesTab>,
    val rocket: RocketItem,
    val lastUpdate: String?,
    val itineraryOptions: List<AppNetwork.Layouts.ItineraryOption>,
    val appShortcuts: Option<List<AppNetwork.Layouts.AppShortcut>>,
    val boardConfiguration: List<BoardConfiguration>,
    val useSectionsInPlacesSearch: Boolean,
    val recommendedModes: List<Modes>,
    val displayTab: Boolean,
    val tabModes: List<LayoutTabMode>,
) {

    /** Live widgets (trips under way) and the other widgets, in layout order. */
    data class HomeWidgets(
        val live: List<Live>,
        val defaults: List<Default>,
    ) {
        data class Live(val itineraryPanel: HomePanelsV2)

        /** enabled starts at activeByDefault; the user's home settings may change it. */
        data class Default(
            val type: HomePanelsV2,
            val withPlaceHolder: Boolean,
            val withButton: Boolean,
            val required: Boolean,
            val activeByDefault: Boolean,
            val enabled: Boolean = activeByDefault,
        )
    }

    /** A tab of the itinerary results with its modes. */
    data class LayoutTabMode(val tabName: String?, val modes: List<Modes>)

    /** A tab of the lines screen; null modes or groups mean all of them. */
    data class SchedulesTab(
        val labelKey: String,
        val modes: List<Mode>?,
        val groups: List<Group>?,
    ) {
        data class Group(
            val position: Int,
            val headerKey: String,
            val showedItems: Int,
            val groupedBy: GroupedBy,
            val isOpened: Boolean = false,
        )

        sealed class GroupedBy {
            data class CommercialMode(val commercialModes: List<String>) : GroupedBy()
        }
    }

    /** A section of the disruptions board: its modes and how their lines are grouped. */
    data class BoardConfiguration(
        val modes: List<BoardMode>,
        val groups: Option<List<Group>>,
    ) {
        data class BoardMode(val mode: Modes, val labelKey: String?)

        data class Group(
            val position: Int,
            val header: String?,
            val groupedBy: GroupedBy,
        )

        sealed class GroupedBy {
            data class CommercialMode(val commercialModes: List<String>) : GroupedBy()
        }
    }

    /** The hours of a day (English day name) when flexible departure times are offered. */
    data class FlextimeDate(val day: String, val times: List<Times>) {
        data class Times(val startDate: Date, val endDate: Date)
    }
}
