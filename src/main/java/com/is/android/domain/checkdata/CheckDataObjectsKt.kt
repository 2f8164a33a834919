/*
 * Maps places, favorites and avoided lines to check-data request items, and maps a checked place
 * reply back to a Place. Place-like sources become CheckDataRequestItem.Place with id, a type
 * string, name and coordinates, while lines become CheckDataRequestItem.Line with id, the LINE
 * type name, a name and an operator id.
 */
@file:JvmName("CheckDataObjectsKt")

package com.`is`.android.domain.checkdata

import com.calberio.instantbase.model.Place
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequestItem
import com.calberio.webservice.core.data.CheckDataType
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.sharedextensions.toInt

fun Place.toCheckPlaceRequestItem() = CheckDataRequestItem.Place(
    id,
    type,
    name,
    lat,
    lon
)

/**
 * The new coordinates are copied only when present, so a response missing them keeps the place's
 * defaults.
 */
fun CheckDataItem.Place.toPlace() = Place().also {
    it.id = id
    it.type = type
    it.name = name
    it.lat = lat
    it.lon = lon
    // The reply's change flag is stored as an integer through the shared toInt extension.
    it.haschanged = hasChanged.toInt()
    it.newid = newid
    it.newname = newname
    newlat?.let { value -> it.newlat = value }
    newlon?.let { value -> it.newlon = value }
}

/**
 * The favorite's type enum name gives the type string, while the id, name and coordinates come
 * from its data.
 */
fun FavoritePlace.toCheckPlaceRequestItem() = CheckDataRequestItem.Place(
    data.id,
    type.name,
    data.name,
    data.lat,
    data.lon
)

fun ISPlace.toCheckPlaceRequestItem() = CheckDataRequestItem.Place(
    id,
    type.name,
    name,
    lat,
    lon
)

/**
 * A favorite schedule is checked as its stop area, always tagged with the STOPAREA type name.
 */
fun FavoriteSchedule.toCheckPlaceRequestItem() = CheckDataRequestItem.Place(
    stopArea.id,
    CheckDataType.STOPAREA.name,
    stopArea.name,
    stopArea.lat,
    stopArea.lon
)

fun FavoriteLine.toCheckPlaceRequestItem() = CheckDataRequestItem.Line(
    id,
    CheckDataType.LINE.name,
    lName,
    operatorId
)

fun AvoidLine.toCheckPlaceRequestItem() = CheckDataRequestItem.Line(
    id,
    CheckDataType.LINE.name,
    name,
    operatorId
)
