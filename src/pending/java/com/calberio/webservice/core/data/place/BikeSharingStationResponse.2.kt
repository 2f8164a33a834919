package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Maps a station response to a Place.BikeSharingStation, throwing if id, lat, lon or name is null,
 * and the same for each dock's dockId, dockName or status. Missing counts become -1 and a missing
 * status becomes "OFFLINE". Dock status must exactly match a Dock.Status constant name, or valueOf
 * throws IllegalArgumentException and the whole station fails to map. Dock actions get a Poi
 * without parentId, unlike the station's own actions, and a blank bikeId or bikeName is stored as
 * null.
 */
internal fun BikeSharingStationResponse.toBikeSharingStation() =
    Place.BikeSharingStation(
                id = id!!,
                mode = gisTypeId,
                position = LatLng(lat!!, lon!!),
                distance = distance,
                name = name!!,
                operatorId = operatorId,
                actions = actions.toPlaceTypeAction(
                    bikeSharingStationId = id,
                    operatorId = operatorId,
                    // Falls back to the station id when no GIS type id is known
                    poi = Poi(position = LatLng(lat, lon), name = name, parentId = gisTypeId ?: id),
                    taggingInfo = TaggingInfo(Modes.BIKESHARINGSTATION.mode, false)
                ),
                description = description,
                bikes = bikes?.toInt() ?: -1,
                stands = stands?.toInt() ?: -1,
                capacity = capacity?.toInt() ?: -1,
                ebikes = eBikes?.toInt() ?: -1,
                mechBikes = mechanicalBikes?.toInt() ?: -1,
                status = status ?: "OFFLINE",
                fare = fare,
                docks = docks.map { dock ->
                    Place.BikeSharingStation.Dock(dockId = dock.dockId!!,
                        name = dock.dockName!!,
                        actionIds = dock.actions.toPlaceTypeAction(
                            operatorId = operatorId,
                            poi = Poi(position = LatLng(lat, lon), name = name),
                            bikeSharingStationId = id,
                            bikeId = dock.bikeId
                        ),
                        bikeId = dock.bikeId.setNullIfBlank(),
                        bikeName = dock.bikeName.setNullIfBlank(),
                        charging = dock.charging,
                        secured = dock.secured,
                        battery = dock.battery?.percentage,
                        status = Place.BikeSharingStation.Dock.Status.valueOf(dock.status!!))
                }
            )
