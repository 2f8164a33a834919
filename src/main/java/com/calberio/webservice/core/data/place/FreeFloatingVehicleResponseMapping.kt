/*
 * Converts a parsed free-floating vehicle response into the domain Place.FreeFloatingVehicle.
 * Required fields are checked with non-null assertions and optional ones get fallbacks. The
 * JvmName annotation sets the class name Java callers see for these top-level functions.
 */
@file:JvmName("FreeFloatingVehicleResponseKt")

package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * A null id, lat, lon, city or type throws a NullPointerException. A type that is not a Modes
 * constant name makes valueOf throw. A null name becomes an empty string and the three flags
 * default to false. Address and plate number pass through setNullIfBlank. The actions get a Poi
 * whose name falls back from name to address to id, so a null name with an address uses the
 * address. The Poi's id prefers gisTypeId over id.
 */
fun FreeFloatingVehicleResponse.toFreeFloatingVehicle() = Place.FreeFloatingVehicle(
    id = this.id!!,
    gisTypeId = this.gisTypeId,
    latLng = LatLng(this.lat!!, this.lon!!),
    distance = this.distance,
    name = this.name ?: "",
    address = address.setNullIfBlank(),
    city = this.city!!,
    mode = Modes.valueOf(this.type!!),
    brandId = this.operatorId,
    typeActions = this.actions.toPlaceTypeAction(
        brandId = this.operatorId,
        id = this.id,
        poi = Poi(
            name = this.name ?: this.address ?: this.id,
            address = this.address,
            latLng = LatLng(this.lat, this.lon),
            id = this.gisTypeId ?: this.id
        ),
        taggingInfo = TaggingInfo(
            mode = this.type,
            isFreeFloatingVehicle = true
        )
    ),
    description = this.description,
    autonomy = this.autonomy,
    batteryLevel = batteryLevel,
    plateNumber = this.plateNumber.setNullIfBlank(),
    fare = this.fare,
    isReserved = this.isReserved ?: false,
    isDisabled = this.isDisabled ?: false,
    isLocked = this.isLocked ?: false
)
