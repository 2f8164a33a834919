/*
 * Maps schedule-model notes and stop points into this feature's types, rebuilding stop actions
 * through ActionResponse and deriving a wheelchair flag.
 */
@file:JvmName("StopPointKt")

package com.calberio.feature.schedules.common.data

import com.calberio.ktulu.schedules.model.place.WheelchairBoardingStatus
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Copies the source note's fields and adds the smallNumber supplied by the caller.
 */
fun com.calberio.ktulu.schedules.model.Note.toNote(smallNumber: String): Note = Note(
  id = id,
  code = code,
  description = description,
  smallNumber = smallNumber,
  type = type
)

/**
 * Actions become ActionResponse objects so toPlaceTypeAction can attach a Poi keyed by gisTypeId,
 * falling back to the stop id; wheelchair boarding is true for every status except No and NoInfo.
 */
internal fun com.calberio.ktulu.schedules.model.place.StopPoint.toStopFeature(isFavorite: Boolean): StopPoint =
  StopPoint(
    id = id,
    name = name,
    latLng = LatLng(latLng.latitude, latLng.longitude),
    commercialMode = commercialMode,
    mode = mode,
    actions = actions.map { action ->
      ActionResponse(
        actionType = action.actionType,
        elementType = action.elementType,
        enabled = action.enabled,
        labelKey = action.labelKey,
        uri = action.uri,
      )
    }.toPlaceTypeAction(
      id = id,
      poi = Poi(
        id = this.gisTypeId ?: id,
        name = this.name,
        lat = this.latLng.latitude,
        lng = this.latLng.longitude
      )
    ),
    isFavorite = isFavorite,
    hasWheelchairBoarding = wheelchairBoarding !in listOf(WheelchairBoardingStatus.No, WheelchairBoardingStatus.NoInfo),
    distanceInM = this.distance
  )
