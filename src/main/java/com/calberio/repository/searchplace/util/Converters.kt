/*
 * Lets Room keep a LatLng in one text column, written as latitude and longitude joined by a colon.
 */
package com.calberio.repository.searchplace.util

import androidx.room.TypeConverter
import com.calberio.maps.model.LatLng

internal class Converters {

    @TypeConverter
    fun fromLatLng(value: String?): LatLng? {
        // Text without a colon throws at it[1].
        return value?.split(":")?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
    }

    @TypeConverter
    fun latLngToString(position: LatLng?): String? {
        return position?.let { "${it.latitude}:${it.longitude}" }
    }
}
