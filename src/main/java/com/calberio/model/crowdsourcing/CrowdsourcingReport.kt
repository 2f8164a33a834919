/*
 * Carries a single congestion count and writes it into and reads it out of an Android Parcel by
 * hand, exposing CREATOR as the static field the Parcelable contract looks up.
 */
package com.calberio.model.crowdsourcing

import android.os.Parcel
import android.os.Parcelable

data class CrowdsourcingReport(val congestion: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only one int, so createFromParcel must read exactly one int back.
        out.writeInt(congestion)
    }

    class Creator : Parcelable.Creator<CrowdsourcingReport> {
        override fun createFromParcel(parcel: Parcel): CrowdsourcingReport {
            return CrowdsourcingReport(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CrowdsourcingReport?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrowdsourcingReport> = Creator()
    }
}
