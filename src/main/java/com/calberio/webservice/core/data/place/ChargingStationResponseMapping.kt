/*
 * Maps a charging-station web-service response onto the ChargingStation domain model, going from
 * the station to each EVSE and then to each connector through mapWithSafety. Required fields are
 * asserted with !!, so a missing id, latitude, longitude or name throws NullPointerException. Enum
 * fields are looked up by exact constant name.
 */
@file:JvmName("ChargingStationResponseKt")

package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place.ChargingStation
import com.calberio.model.core.data.place.Place.ChargingStation.Evse
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.place.ChargingStationResponse.EvseResponse
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * The station id is passed as both id and parentId of the actions, and the Poi id falls back to
 * that id when gisTypeId is null. An absent realTime becomes false and an absent availability
 * becomes -1.
 */
fun ChargingStationResponse.toChargingStation() = ChargingStation(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name.setNullIfBlank()!!,
    brandId = operatorId,
    typeActions = actions.toPlaceTypeAction(
        brandId = operatorId,
        id = id,
        parentId = id,
        poi = Poi(
            name = name!!,
            latLng = LatLng(lat!!, lon!!),
            id = gisTypeId ?: id
        ),
        taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
    ),
    description = description,
    evses = evses.mapWithSafety {
        it.toEvse()
    },
    realTime = realTime ?: false,
    capacity = capacity,
    availability = availability ?: -1
)

/**
 * Status is the only field here with a fallback: a null status, or an unrecognised one such as
 * "FOO", becomes UNKNOWN instead of throwing.
 */
fun EvseResponse.toEvse() = Evse(
    id = id!!,
    capabilities = capabilities
        .mapWithSafety {
            // The lookup is case-sensitive and throws IllegalArgumentException for a string that
            // names no constant.
            enumValueOf<Evse.Capabilities>(it)
        },
    status = runCatching { enumValueOf<Evse.Status>(status!!) }
        .getOrDefault(Evse.Status.UNKNOWN),
    connectors = connectors.mapWithSafety { it.toConnector() }
)

/**
 * A null id, standard, power or powerType throws, as does a standard or powerType that names no
 * enum constant.
 */
fun EvseResponse.ConnectorReponse.toConnector() =
    Evse.Connector(
        id = id!!,
        standard = enumValueOf(standard!!),
        kwPower = power!!,
        powerType = enumValueOf(powerType!!)
    )
