package com.calberio.model.core.data.journey

import android.os.Parcelable
import com.calberio.model.core.data.place.Poi
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * What the user asks a journey for: endpoints, vias, date and the trip preferences. Every field
 * has a default, so JourneyRequest() is an empty request leaving now.
 */
@Parcelize
data class JourneyRequest(
    val from: From? = null,
    val to: To? = null,
    val viaList: List<Via> = emptyList(),
    val dateTime: RouteDateType = RouteDateType.Now,
    val wheelchair: Boolean? = null,
    val bike: Bike? = null,
    val criterion: String? = null,
    val excludedModes: List<String> = emptyList(),
    val excludedOperators: List<String> = emptyList(),
    val walk: Walk? = null,
    val car: Car? = null,
    val park: ParkParameters? = null,
    val useSchoolTrips: Boolean? = null,
    val computeShapes: Boolean? = null,
    val evictLines: List<EvictLine> = emptyList(),
    val evictStops: List<EvictStop> = emptyList(),
    val avoidDisruption: Boolean = false,
    val summaryCodes: List<String> = emptyList(),
    val estimatedResults: Boolean = false,
) : Parcelable {

    @Parcelize
    data class From(val poi: Poi) : Parcelable

    @Parcelize
    data class To(val poi: Poi) : Parcelable

    /** A place to pass by, staying there [duration] minutes when set. */
    @Parcelize
    data class Via(val poi: Poi, val duration: Int? = null) : Parcelable

    @Parcelize
    data class Bike(val speed: String) : Parcelable

    @Parcelize
    data class Walk(val speed: String, val maxDistance: Int? = null) : Parcelable

    @Parcelize
    data class Car(val avoidTolls: Boolean = false) : Parcelable

    /** Whether the car is left at a park, and which one when [parkPoiId] is set. */
    @Parcelize
    data class ParkParameters(val leaveCarAtPark: Boolean, val parkPoiId: String? = null) : Parcelable

    /** A line the journey must not use. */
    @Parcelize
    data class EvictLine(val id: String, val name: String, val mode: String?) : Parcelable

    /** A stop the journey must not use. */
    @Parcelize
    data class EvictStop(val id: String) : Parcelable

    /** When the journey leaves or arrives. */
    sealed class RouteDateType : Parcelable {
        @Parcelize
        data object Now : RouteDateType()

        /** A chosen date, which the date picker may change in place. */
        sealed class Timed : RouteDateType() {
            abstract var date: Date
        }

        @Parcelize
        data class DepartureAt(override var date: Date) : Timed()

        @Parcelize
        data class ArrivalBy(override var date: Date) : Timed()
    }
}

fun AvoidLine.toJourneyRequestEvictLine(): JourneyRequest.EvictLine =
    JourneyRequest.EvictLine(id = id, name = name, mode = mode)

fun AvoidStop.toJourneyRequestEvictStop(): JourneyRequest.EvictStop =
    JourneyRequest.EvictStop(id = id)
