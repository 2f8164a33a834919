/*
 * Carries a deep-link Uri and an optional Parcelable payload across a Parcel, and either field may
 * be null. Both are written with writeParcelable and read back in the same order.
 */
package com.`is`.android.views.guiding.geofencing

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class NavigationDeepLink(val uri: Uri?, val extra: Parcelable?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeParcelable(extra, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationDeepLink> {
        /**
         * The fields are read in write order, uri then extra, using this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): NavigationDeepLink =
            NavigationDeepLink(parcel.readParcelable(NavigationDeepLink::class.java.classLoader), parcel.readParcelable(NavigationDeepLink::class.java.classLoader))
        override fun newArray(size: Int): Array<NavigationDeepLink?> = kotlin.arrayOfNulls(size)
    }
}
