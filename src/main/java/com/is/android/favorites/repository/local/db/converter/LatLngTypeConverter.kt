/*
 * Room converters that store LatLng as Gson JSON text and parse it back.
 */
package com.`is`.android.favorites.repository.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.calberio.maps.model.LatLng
import org.koin.core.context.GlobalContext

object LatLngTypeConverter {
    /**
     * Gson is taken from the Koin global container on first use, so Koin must be started before
     * any conversion runs.
     */
    private val gson : Gson by lazy { GlobalContext.get().get<Gson>() }

    @TypeConverter
    @JvmStatic
    fun toString(latLng: LatLng): String {
        return gson.toJson(latLng)
    }

    @TypeConverter
    @JvmStatic
    fun toLatLnt(dbValue: String): LatLng {
        return gson.fromJson(dbValue, LatLng::class.java)
    }
}
