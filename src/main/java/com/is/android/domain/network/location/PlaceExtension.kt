/*
 * Copies the fields that newPlace changed onto the receiver itself and returns it, or returns null
 * and leaves the receiver untouched when hasChanged() is false.
 */
package com.`is`.android.domain.network.location

import com.calberio.instantbase.model.Place

fun Place.createNewPlace(newPlace: Place): Place? {
    return if (newPlace.hasChanged()) {
        this.type = newPlace.newtype ?: type
        // type is already updated above, so type "stop" with newid "42" gives id "stop|42".
        this.id = if (newPlace.newid.isNullOrEmpty()) id else "$type|${newPlace.newid}"
        this.name = newPlace.newname ?: name
        // A 0.0 coordinate counts as absent and keeps the current value.
        this.lat = if (newPlace.newlat == 0.0) lat else newPlace.newlat
        this.lon = if (newPlace.newlon == 0.0) lon else newPlace.newlon
        this.city = newPlace.newcity ?: city
        this.postCode = newPlace.postCode ?: postCode
        this
    } else {
        null
    }
}
