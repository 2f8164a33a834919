/*
 * Maps a SecureBikeParkResponse to a Place.SecureBikePark. It throws if id, lat, lon or name is
 * missing, and fields that may be absent are passed on as received.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

fun SecureBikeParkResponse.toSecureBikePark(): Place.SecureBikePark {
    val id = id!!
    val gisTypeId = gisTypeId
    val location = LatLng(lat!!, lon!!)
    val distance = distance
    val name = name!!
    val city = city
    val operatorId = operatorId
    // Missing counts become -1, so an absent secureBikeStands value never reads as a real count of
    // 0.
    val secureBikeStands = secureBikeStands ?: -1
    val coveredBikeStands = coveredBikeStands ?: -1
    val description = description
    val address = address
    // Unlike ride-sharing stations, parentId is null and operatorId is passed as brandId. The Poi
    // id falls back from gisTypeId to id.
    val actions = actions.toPlaceTypeAction(
        id = this.id,
        parentId = null,
        brandId = this.operatorId,
        poi = Poi(
            name = this.name,
            id = gisTypeId ?: this.id,
            latLng = LatLng(this.lat!!, this.lon!!)
        ),
        taggingInfo = TaggingInfo(Modes.SECUREBIKEPARK.mode, false)
    )
    return Place.SecureBikePark(
        id = id,
        gisTypeId = gisTypeId,
        latLng = location,
        distance = distance,
        name = name,
        brandId = operatorId,
        typeActions = actions,
        description = description,
        city = city,
        secureBikeStands = secureBikeStands,
        coveredBikeStands = coveredBikeStands,
        address = address
    )
}
