package com.`is`.android.views.othermodes

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import com.calberio.core.data.transport.getDrawableMap
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

/**
 * The tabs of the other modes screen. The network layout's `moving` entries name them by [mode]
 * (the mode of their places); [title] is the tab's title.
 */
enum class OtherModesTab(val mode: String, @StringRes val title: Int) {
    Bike(Modes.BIKESHARINGSTATION.mode, R.string.mode_bike_sharing_station),
    Park(Modes.PARK.mode, R.string.parks),
    ParkAndRide(Modes.PARKANDRIDE.mode, R.string.parkandride),
    Car(Modes.CARSHARINGSTATION.mode, R.string.mode_car_sharing_station),
    CarTraffic(Modes.GE_CARTRAFFIC.mode, R.string.mode_car_traffic);

    /** The marker of this tab's places on the map: its mode's map icon. */
    fun getMapIcon(context: Context): Drawable? = Modes.fromEnumNullable(mode).getDrawableMap(context)

    companion object {
        /** The tab of a `moving` entry; an entry that names no tab throws IllegalArgumentException. */
        fun fromString(mode: String): OtherModesTab =
            values().firstOrNull { it.mode == mode } ?: throw IllegalArgumentException("No other modes tab for $mode")
    }
}
