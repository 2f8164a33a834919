/*
 * Holds one charging station as a proximity list item and builds the detail sheet shown for it.
 * The constructor values feed detailInfo, which fills the header from the brand logo and brand
 * name, or the station name when there is no brand. The info block list under that header is
 * rebuilt on each read. isTheSameAs matches items by id alone, while hasTheSameContentAs uses the
 * hand-written equals, which compares every field.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.R.drawable
import com.calberio.core.R.plurals
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo is the only var, so it can change after construction and with it the results of
 * equals and hashCode.
 */
internal class ChargingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean,

    override val description: String?,
    val name: String,
    val availability: Int,
    val capacity: Int,
    val availableSockets: Set<Place.ChargingStation.Evse.Connector.Standard>,

    private val realTime: Boolean,
) : ProximityItem(), ProximityItem.Actions {
    override val iconRes: Int get() = drawable.ic_charging_station_24dp
    override val colorRes: Int get() = color.mode_charging_station

    /**
     * Being a getter, it reflects current field values on every read; rows come in order capacity,
     * availability, sockets, and the capacity row is always present.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock>
        get() {
            return mutableListOf<DetailViewInfo.InfoBlock>(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(string.capacity),
                    StringResource(plurals.proximity_chargingstation_indicator_available_station_value, capacity)
                )
            ).apply {
                // An availability of -1 leaves this row out; 0 shows in red and any other count in
                // green, so availability 3 gives a green row.
                if(availability != -1) add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(string.proximity_chargingstation_indicator_available_station),
                        StringResource(plurals.proximity_chargingstation_indicator_available_station_value, availability),
                        ColorResource(if(availability == 0) color.real_time_red else color.real_time_green)
                    )
                )
                // Sockets are a set, so each standard yields one icon however many connectors
                // share it; an empty set adds no images row.
                if(availableSockets.isNotEmpty()) add(
                    DetailViewInfo.InfoBlock.Images(
                        StringResource(string.proximity_chargingstation_indicator_available_evses),
                        availableSockets.map {
                            // As an expression with no else branch, this when must cover every
                            // Standard value, so adding a standard needs a new icon here.
                            when (it) {
                                Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> drawable.ic_socket_eu_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> drawable.ic_socket_2_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> drawable.ic_socket_3_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.CHADEMO -> drawable.ic_socket_chademo
                                Place.ChargingStation.Evse.Connector.Standard.COMBO -> drawable.ic_socket_combo2
                            }
                        }
                    )
                )
            }
        }

    /**
     * brand?.logoUrl is null when there is no brand, and the title then falls back to the
     * station's own name.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
        drawable.ic_charging_station_24dp,
        color.mode_charging_station,
        StringResource(com.calberio.homearoundme.R.string.proximity_mode_chargingstation),
        brand?.logoUrl,
        brand?.name ?: name,
        null,
        distance,
        description,
        infoBlock
    )

    /**
     * Matching on id lets an item whose content changed still count as the same entry.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is ChargingStation && id == newItem.id
    /**
     * Relies on equals below, so a change to any field, fetchedMoreInfo included, counts as new
     * content.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is ChargingStation && this == newItem

    /**
     * Checks all fifteen constructor values, including the private realTime flag that nothing else
     * in this class reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargingStation) return false

        if (id != other.id) return false
        if (distance != other.distance) return false
        if (latLng != other.latLng) return false
        if (brand != other.brand) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryActions != other.secondaryActions) return false
        if (infoAction != other.infoAction) return false
        if (categories != other.categories) return false
        if (fetchedMoreInfo != other.fetchedMoreInfo) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (availability != other.availability) return false
        if (capacity != other.capacity) return false
        if (availableSockets != other.availableSockets) return false
        if (realTime != other.realTime) return false

        return true
    }

    /**
     * Mixes the same fields as equals with multiplier 31, so equal items get equal hashes; null
     * fields add 0 and booleans add 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (primaryAction?.hashCode() ?: 0)
        result = 31 * result + secondaryActions.hashCode()
        result = 31 * result + (infoAction?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + (if (fetchedMoreInfo) 1 else 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + availability
        result = 31 * result + capacity
        result = 31 * result + availableSockets.hashCode()
        result = 31 * result + (if (realTime) 1 else 0)
        return result
    }

    /**
     * Lists every field, realTime included, in the same order as the constructor.
     */
    override fun toString(): String =
        "ChargingStation(id=$id, distance=$distance, latLng=$latLng, brand=$brand, primaryAction=$primaryAction, " +
            "secondaryActions=$secondaryActions, infoAction=$infoAction, categories=$categories, " +
            "fetchedMoreInfo=$fetchedMoreInfo, description=$description, name=$name, availability=$availability, " +
            "capacity=$capacity, availableSockets=$availableSockets, realTime=$realTime)"
}
