/*
 * Holds one Compose color for the light theme and one for the dark theme, and get picks between
 * them by a flag. equals and hashCode use both colors, so two instances with the same pair are
 * equal. It is Parcelable: writeToParcel hands off to the companion write, which stores light and
 * then dark as ARGB ints. CREATOR reads them back in that order through create, so any change to
 * one order must be made in the other.
 */
package com.calberio.design.compose.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class LightDarkColors(
    val light: Color,
    val dark: Color,
) : Parcelable {

    fun get(darkTheme: Boolean): Color {
        return if (darkTheme) dark else light
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightDarkColors) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        // Standard 31-multiplier combine, so swapping light and dark gives a different hash.
        result = 31 * result + dark.hashCode()
        return result
    }

    override fun toString(): String {
        return "LightDarkColors(light=$light, dark=$dark)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        write(this, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LightDarkColors> = object : Parcelable.Creator<LightDarkColors> {
            override fun createFromParcel(parcel: Parcel) = create(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LightDarkColors?>(size)
        }

        fun create(
            parcel: Parcel,
        ): LightDarkColors {
            return LightDarkColors(
                Color(parcel.readInt()),
                Color(parcel.readInt())
            )
        }

        fun write(
            ressource: LightDarkColors,
            dest: Parcel,
            flags: Int,
        ) {
            // toArgb packs the color as an sRGB int, and create rebuilds it with Color(Int), so a
            // color in another color space comes back converted to sRGB.
            dest.writeInt(ressource.light.toArgb())
            dest.writeInt(ressource.dark.toArgb())
        }
    }
}
