package com.calberio.maps.model

import android.content.Context
import androidx.annotation.RawRes

/**
 * A map style, as the JSON text that the map providers read.
 */
class MapStyleOptions(val json: String) {

    companion object {
        fun loadRawResourceStyle(context: Context, @RawRes resId: Int): MapStyleOptions =
            context.resources.openRawResource(resId).bufferedReader().use { MapStyleOptions(it.readText()) }
    }
}
