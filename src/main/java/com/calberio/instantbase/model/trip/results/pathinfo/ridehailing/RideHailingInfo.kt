/*
 * Carries a ride-hailing offer of an operator, with optional fleet information, through Android
 * Parcels. writeToParcel writes the id, operator id, service name, waiting time, seat count and
 * fleet info in that order, and Creator reads them back in the same order to rebuild the object.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.ridehailing

import android.os.Parcel
import android.os.Parcelable
import com.calberio.webservice.core.data.msp.FleetInfoResponse

/**
 * A [RideHailingInfo] object contains information about a ride-hailing service of an operator,
 * with optional fleet information.
 */
data class RideHailingInfo(
    val id: String?,
    val operatorid: String,
    val serviceName: String,
    val waitingTime: Int,
    val nbSeats: Int,
    val fleetInfo: FleetInfoResponse?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(operatorid)
            writeString(serviceName)
            writeInt(waitingTime)
            writeInt(nbSeats)
            // writeParcelable also handles a null fleetInfo, so readParcelable on the other side
            // returns null for a missing fleet.
            writeParcelable(fleetInfo, flags)
        }
    }

    class Creator : Parcelable.Creator<RideHailingInfo> {
        override fun createFromParcel(parcel: Parcel): RideHailingInfo {
            // The id may come back null, while operatorid and serviceName are asserted non-null;
            // the fleet info is rebuilt with this class's class loader.
            return RideHailingInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<FleetInfoResponse>(RideHailingInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RideHailingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideHailingInfo> = Creator()
    }
}
