/*
 * Builds the dock rows of a charging station's detail list from the proximity cache. invoke looks
 * the item up by id, keeps its place only when it is a Place.ChargingStation, and turns each of
 * the station's EVSEs into a DockItem. The private extension functions map the EVSE status,
 * capabilities, connector standard and power type to string or drawable resource ids. A DockItem
 * therefore holds resource ids for the screen to resolve, not text.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.R
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.design.R as DesignR

/**
 * The docks (EVSEs) of a charging station read from the proximity cache, as the detail list shows
 * them. A miss or a place that is no charging station yields an empty list.
 */
class GetProximityChargingStationDocksUseCase(
    private val proximityRepository: ProximityRepository
) {

    operator fun invoke(itemId: String): List<DockItem> {
        val station = proximityRepository.getProximityPlaceItemFromCache(itemId)?.place as? Place.ChargingStation
        // Each EVSE is named by its 1-based position in the list, not by its id, so the third EVSE
        // is named "3". Only AVAILABLE gets the green color; every other status, CHARGING
        // included, gets red. Capabilities become a set, so a capability listed twice shows once.
        // Sockets keep one entry per connector, in connector order.
        return station?.evses.orEmpty().mapIndexed { index, evse ->
            DockItem(
                id = evse.id,
                name = (index + 1).toString(),
                status = evse.status.text(),
                statusColor = if (evse.status == Place.ChargingStation.Evse.Status.AVAILABLE) DesignR.color.real_time_green else DesignR.color.real_time_red,
                capabilities = evse.capabilities.map { it.text() }.toSet(),
                socket = evse.connectors.map { connector ->
                    DockItem.Socket(
                        icon = connector.standard.icon(),
                        title = connector.standard.text(),
                        power = connector.kwPower,
                        powerType = connector.powerType.text()
                    )
                }
            )
        }
    }

    /**
     * This is an exhaustive when with no else branch. A new Status constant stops the build until
     * it gets a string here, and the other mappers below behave the same way.
     */
    private fun Place.ChargingStation.Evse.Status.text() = when (this) {
        Place.ChargingStation.Evse.Status.AVAILABLE -> R.string.transport_chargingstation_dock_status_available
        Place.ChargingStation.Evse.Status.CHARGING -> R.string.transport_chargingstation_dock_status_charging
        Place.ChargingStation.Evse.Status.UNKNOWN -> R.string.transport_chargingstation_dock_status_unknown
        Place.ChargingStation.Evse.Status.REMOVED -> R.string.transport_chargingstation_dock_status_removed
        Place.ChargingStation.Evse.Status.INOPERATIVE -> R.string.transport_chargingstation_dock_status_inoperative
    }

    /**
     * Each capability maps to one label, and invoke collects these ids into a set.
     */
    private fun Place.ChargingStation.Evse.Capabilities.text() = when (this) {
        Place.ChargingStation.Evse.Capabilities.RFID_READER -> R.string.transport_chargingstation_dock_capabilities_value_rfid_reader
        Place.ChargingStation.Evse.Capabilities.REMOTE_START_STOP_CAPABLE -> R.string.transport_chargingstation_dock_capabilities_value_remote_start_stop_capable
    }

    /**
     * The standard is mapped twice, to a title here and to an icon in icon(), so a new standard
     * needs an entry in both.
     */
    private fun Place.ChargingStation.Evse.Connector.Standard.text() = when (this) {
        Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> R.string.transport_chargingstation_dock_connector_standard_value_domestic_e
        Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t2
        Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.string.transport_chargingstation_dock_connector_standard_value_iec_62196_t3a
        Place.ChargingStation.Evse.Connector.Standard.CHADEMO -> R.string.transport_chargingstation_dock_connector_standard_value_chademo
        Place.ChargingStation.Evse.Connector.Standard.COMBO -> R.string.transport_chargingstation_dock_connector_standard_value_combo
    }

    // The same socket icons as the around-me charging station card.
    private fun Place.ChargingStation.Evse.Connector.Standard.icon() = when (this) {
        Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> R.drawable.ic_socket_eu_black_24dp
        Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.drawable.ic_socket_2_black_24dp
        Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.drawable.ic_socket_3_black_24dp
        Place.ChargingStation.Evse.Connector.Standard.CHADEMO -> R.drawable.ic_socket_chademo
        Place.ChargingStation.Evse.Connector.Standard.COMBO -> R.drawable.ic_socket_combo2
    }

    /**
     * The power figure is passed through unchanged from kwPower; only its type is turned into a
     * label here.
     */
    private fun Place.ChargingStation.Evse.Connector.PowerType.text() = when (this) {
        Place.ChargingStation.Evse.Connector.PowerType.AC_1_PHASE -> R.string.transport_chargingstation_dock_connector_power_type_value_ac_1_phase
        Place.ChargingStation.Evse.Connector.PowerType.AC_3_PHASE -> R.string.transport_chargingstation_dock_connector_power_type_value_ac_3_phase
    }
}
