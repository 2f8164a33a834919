/*
 * Carries a line's wheelchair, audio, visual and bike facilities, read by Gson and passed through
 * Parcels. Each facility is kept as a string, and each check below is true only for the exact
 * value "AVAILABLE".
 */
package com.calberio.instantbase.model.line

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When reading, Gson accepts either the short key or the alternate long key for each field. When
 * writing, it emits only the short key.
 */
@Parcelize
data class LineMobilityfacility(
    @SerializedName(value = "wheelchairs", alternate = ["suitableforwheelchairs"])
    @Expose
    var suitableforwheelchairs: String? = null,

    @SerializedName(value = "audio", alternate = ["audioinformation"])
    @Expose
    val audioinformation: String? = null,

    @SerializedName(value = "visual", alternate = ["visualinformation"])
    @Expose
    val visualinformation: String? = null,

    @SerializedName(value = "bike", alternate = ["bikeOnBoard"])
    @Expose
    val bikeOnBoard: String? = null,
) : Parcelable {

    /**
     * The comparison is case-sensitive, so null or any other spelling gives false.
     */
    val isPmr: Boolean get() = suitableforwheelchairs == "AVAILABLE"

    fun hasVisualInformation(): Boolean = visualinformation == "AVAILABLE"

    fun hasAudioInformation(): Boolean = audioinformation == "AVAILABLE"

    val isBikeOnBoardAvailable: Boolean get() = bikeOnBoard == "AVAILABLE"

    companion object
}
