/*
 * Converts a parsed kick-scooter station response into Place.KickScooterStation, including each of
 * its docks. Station fields are asserted non-null, so a missing id, name, lat or lon makes the
 * whole conversion throw. A dock that fails to convert is only logged and left out. The station
 * and each dock get place actions built around a Poi at the station's name and position, with the
 * station id as parentId.
 */
@file:JvmName("KickScooterResponseKt")

package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Missing vehicle, dock and capacity counts become -1, a value kept apart from a real count of
 * zero.
 */
fun KickScooterStationResponse.toKickScooterStation(
) = Place.KickScooterStation(
    id = this.id!!,
    gisTypeId = this.gisTypeId,
    latLng = LatLng(this.lat!!, this.lon!!),
    distance = this.distance,
    name = this.name!!,
    brandId = this.operatorId,
    typeActions = this.actions.toPlaceTypeAction(
        parentId = this.id,
        brandId = this.operatorId,
        poi = Poi(
            name = this.name,
            latLng = LatLng(this.lat, this.lon),
            id = this.gisTypeId ?: this.id
        ),
        taggingInfo = TaggingInfo(
            isFreeFloatingVehicle = false
        )
    ),
    description = this.description,
    vehicles = this.vehicles ?: -1,
    availableDocks = this.availableDocks ?: -1,
    capacity = this.capacity ?: -1,
    // Docks that fail to map are logged and skipped
    docks = this.docks.mapNotNull { dockResponse ->
        try {
            // A dock needs dockId, dockName, a vehicleId that survives setNullIfBlank, and a
            // status naming a Dock.Status constant. Any miss throws and is caught below. Its
            // actions use the vehicle id as id and the station id as parentId.
            Place.KickScooterStation.Dock(
                id = dockResponse.dockId!!,
                name = dockResponse.dockName!!,
                vehicleId = dockResponse.vehicleId.setNullIfBlank()!!,
                vehicleName = dockResponse.vehicleName.setNullIfBlank(),
                charging = dockResponse.charging,
                secured = dockResponse.secured,
                batteryValue = dockResponse.battery?.percentage,
                status = Place.KickScooterStation.Dock.Status.valueOf(dockResponse.status!!),
                typeActions = dockResponse.actions.toPlaceTypeAction(
                    parentId = this.id,
                    id = dockResponse.vehicleId.setNullIfBlank()!!,
                    brandId = this.operatorId,
                    poi = Poi(
                        name = this.name,
                        latLng = LatLng(this.lat, this.lon)
                    )
                )
            )
        } catch (e: Exception) {
            // Logs the exception together with the failing dock response, labelled with the dock
            // class's simple name, or "Unknown" when that name is null.
            Timber.logFailure(e, KickScooterStationResponse.DockResponse::class.simpleName ?: "Unknown", dockResponse)
            // Returning null makes mapNotNull drop this dock. For example, three docks where one
            // lacks a status yield a list of two.
            null
        }
    }
)
