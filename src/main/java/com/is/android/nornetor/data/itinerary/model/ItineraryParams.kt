/*
 * Holds the options of an itinerary search, carries them between Android components as a
 * Parcelable, and turns them into an ItineraryRequest. Each nullable Boolean or Int goes into the
 * parcel as a presence flag followed by its value. Creator.createFromParcel reads the fields back
 * in exactly the order writeToParcel writes them, so the two must change together.
 * toItineraryRequest copies only the options that are set into ItineraryRequest.Builder and places
 * departure and arrival around the optional waypoints. It falls back to BIKE and PEDESTRIAN when
 * no transport mode is given, and returns null when the builder throws RequestBuidlerException.
 */
package com.`is`.android.nornetor.data.itinerary.model

import android.os.Parcel
import android.os.Parcelable
import com.calberio.log.Timber
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException
import java.util.Date

/**
 * A null option is never passed to the request builder, so the builder's own handling of that
 * option applies; departure and arrival are always required.
 */
data class ItineraryParams(
    val instructions: Boolean? = null,
    val elevations: Boolean? = null,
    val geometry: Boolean? = null,
    val alternatives: Boolean? = null,
    val energy: Boolean? = null,
    val dateOfArrival: Date? = null,
    val dateOfDeparture: Date? = null,
    val departure: Waypoint,
    val arrival: Waypoint,
    val waypoints: MutableList<Waypoint>? = null,
    val transportModes: List<String> = ArrayList(),
    val bikeType: String? = null,
    val bikeProfile: String? = null,
    val bikeAverageSpeed: Int? = null,
    val useElectricBike: Boolean? = null,
    val eBikeBatteryCapacity: Int? = null,
    val eBikeElectricPower: Int? = null,
    val eBikeMotorType: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryParams> = Creator()
    }

    class Creator : Parcelable.Creator<ItineraryParams> {
        override fun createFromParcel(parcel: Parcel): ItineraryParams {
            // A nullable Boolean is read as a flag int and then, only when the flag is non-zero, a
            // value int: the ints 1,0 give false, while a single 0 gives null and consumes just
            // one int.
            return ItineraryParams(
                instructions = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                elevations = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                geometry = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                alternatives = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                energy = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                dateOfArrival = parcel.readSerializable() as Date?,
                dateOfDeparture = parcel.readSerializable() as Date?,
                departure = parcel.readParcelable<Waypoint>(ItineraryParams::class.java.classLoader)!!,
                arrival = parcel.readParcelable<Waypoint>(ItineraryParams::class.java.classLoader)!!,
                waypoints = if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel, read only when the preceding presence
                    // flag was non-zero.
                    val count = parcel.readInt()
                    ArrayList<Waypoint>(count).apply {
                        for (i in 0 until count) {
                            // A null Waypoint is skipped rather than added, so the list can end up
                            // shorter than count; the loop still reads count entries, which keeps
                            // later fields aligned.
                            parcel.readParcelable<Waypoint>(ItineraryParams::class.java.classLoader)?.run(::add)
                        }
                    }
                },
                transportModes = parcel.createStringArrayList()!!,
                bikeType = parcel.readString(),
                bikeProfile = parcel.readString(),
                bikeAverageSpeed = if (parcel.readInt() == 0) null else parcel.readInt(),
                useElectricBike = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                eBikeBatteryCapacity = if (parcel.readInt() == 0) null else parcel.readInt(),
                eBikeElectricPower = if (parcel.readInt() == 0) null else parcel.readInt(),
                eBikeMotorType = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItineraryParams?> {
            return arrayOfNulls(size)
        }
    }

    enum class BikeType {
        REGULAR, SHARED,
    }

    enum class BikeProfile {
        BEGINNER, MEDIAN, EXPERT, VTT, VAE,
    }

    /**
     * 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null instead of throwing when the builder rejects the options, so callers must
     * handle a missing request.
     */
    fun toItineraryRequest(): ItineraryRequest? {
        return try {
            val itineraryRequestBuilder = ItineraryRequest.Builder()

            instructions?.let { itineraryRequestBuilder.instructions(it) }
            elevations?.let { itineraryRequestBuilder.elevations(it) }
            geometry?.let { itineraryRequestBuilder.geometry(it) }
            alternatives?.let { itineraryRequestBuilder.alternatives(it) }
            energy?.let { itineraryRequestBuilder.energy(it) }

            dateOfArrival?.let { itineraryRequestBuilder.dateOfArrival(it) }
            dateOfDeparture?.let { itineraryRequestBuilder.dateOfDeparture(it) }
            if (waypoints != null) {
                // A new list, departure first and arrival last; the caller's list (shared with any
                // copy() of this object) keeps only its own waypoints.
                itineraryRequestBuilder.waypoints(listOf(departure) + waypoints + arrival)
            } else {
                // Without a waypoint list the route has just the two endpoints.
                itineraryRequestBuilder.waypoints(departure, arrival)
            }

            if (transportModes.isNotEmpty()) {
                itineraryRequestBuilder.transportModes(transportModes)
            } else {
                // An empty transportModes list is treated the same as unset.
                itineraryRequestBuilder.transportModes(listOf("BIKE", "PEDESTRIAN"))
            }

            bikeType?.let { itineraryRequestBuilder.bikeType(it) }
            bikeProfile?.let { itineraryRequestBuilder.bikeProfile(it) }
            bikeAverageSpeed?.let { itineraryRequestBuilder.bikeAverageSpeed(it) }
            useElectricBike?.let { itineraryRequestBuilder.useElectricBike(it) }
            eBikeBatteryCapacity?.let { itineraryRequestBuilder.eBikeBatteryCapacity(it) }
            eBikeElectricPower?.let { itineraryRequestBuilder.eBikeElectricPower(it) }
            eBikeMotorType?.let { itineraryRequestBuilder.eBikeMotorType(it) }

            itineraryRequestBuilder.build()
        } catch (ex: RequestBuidlerException) {
            // Any builder call that throws RequestBuidlerException, including build(), lands here;
            // the exception is logged and no request is produced.
            Timber.e(ex)
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 then the value as 1 or 0, or a single 0 when null. The let block returns
        // Unit, not null, so the elvis branch runs only for a null field.
        instructions?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        elevations?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        geometry?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        alternatives?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        energy?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // writeSerializable accepts null, and readSerializable then returns null.
        parcel.writeSerializable(dateOfArrival)
        parcel.writeSerializable(dateOfDeparture)

        parcel.writeParcelable(departure, flags)
        parcel.writeParcelable(arrival, flags)

        // Writes the size and then every waypoint, matching the count loop in createFromParcel.
        waypoints?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { waypoint -> parcel.writeParcelable(waypoint, flags) }
        } ?: parcel.writeInt(0)

        // The read side uses createStringArrayList with !!, which holds because this property is
        // non-null.
        parcel.writeStringList(transportModes)

        // A null string round-trips as null through writeString and readString.
        parcel.writeString(bikeType)
        parcel.writeString(bikeProfile)

        // Ints use the same flag scheme: a speed of 15 is written as 1,15, while null is written
        // as a single 0.
        bikeAverageSpeed?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        useElectricBike?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        eBikeBatteryCapacity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        eBikeElectricPower?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // The last field written; any new field must be added at the same position on both the
        // write and read sides.
        parcel.writeString(eBikeMotorType)
    }
}
