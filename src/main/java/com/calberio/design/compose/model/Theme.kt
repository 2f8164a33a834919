/*
 * Bundles nine light/dark color pairs, a font choice, a corner style and three corner sizes into
 * one parcelable theme. writeToParcel writes the nine pairs in declaration order, then the two
 * enum names as strings, then the three ints. CREATOR reads them back in exactly that sequence.
 * Because it is a data class, equals, hashCode and copy cover every field and depend on
 * LightDarkColors' own equals.
 */
package com.calberio.design.compose.model

import android.os.Parcel
import android.os.Parcelable

data class Theme(
    val primaryColor: LightDarkColors,
    val onPrimaryColor: LightDarkColors,
    val secondaryColor: LightDarkColors,
    val toolbarColor: LightDarkColors,
    val successColor: LightDarkColors,
    val surfaceColor: LightDarkColors,
    val greySurfaceColor: LightDarkColors,
    val lightGreySurfaceColor: LightDarkColors,
    val backgroundColor: LightDarkColors,
    val fontFamily: ThemeFontFamily,
    val shapeCornerFamily: ThemeShapeCornerFamily,
    val smallShapeCornerSize: Int,
    val mediumShapeCornerSize: Int,
    val largeShapeCornerSize: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Each pair writes two bare ints with no tag or length, so only the position in the parcel
        // tells the fields apart.
        primaryColor.writeToParcel(dest, flags)
        onPrimaryColor.writeToParcel(dest, flags)
        secondaryColor.writeToParcel(dest, flags)
        toolbarColor.writeToParcel(dest, flags)
        successColor.writeToParcel(dest, flags)
        surfaceColor.writeToParcel(dest, flags)
        greySurfaceColor.writeToParcel(dest, flags)
        lightGreySurfaceColor.writeToParcel(dest, flags)
        backgroundColor.writeToParcel(dest, flags)
        // Enums are stored by name, not ordinal. Reordering the constants keeps old parcels
        // readable, but renaming one makes enumValueOf throw IllegalArgumentException on read.
        dest.writeString(fontFamily.name)
        dest.writeString(shapeCornerFamily.name)
        dest.writeInt(smallShapeCornerSize)
        dest.writeInt(mediumShapeCornerSize)
        dest.writeInt(largeShapeCornerSize)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = object : Parcelable.Creator<Theme> {
            override fun createFromParcel(parcel: Parcel): Theme {
                // Kotlin evaluates named arguments in the order they are written here, so this
                // list must match the write order. A null string fails at !! with a
                // NullPointerException.
                return Theme(
                    primaryColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    onPrimaryColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    secondaryColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    toolbarColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    successColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    surfaceColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    greySurfaceColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    lightGreySurfaceColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    backgroundColor = LightDarkColors.CREATOR.createFromParcel(parcel),
                    fontFamily = enumValueOf(parcel.readString()!!),
                    shapeCornerFamily = enumValueOf(parcel.readString()!!),
                    smallShapeCornerSize = parcel.readInt(),
                    mediumShapeCornerSize = parcel.readInt(),
                    largeShapeCornerSize = parcel.readInt(),
                )
            }

            // Required by Parcelable.Creator; returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int) = arrayOfNulls<Theme?>(size)
        }
    }
}
