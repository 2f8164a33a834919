/*
 * Builds the Gson-annotated request body for a journey-planning call and maps the domain
 * JourneyRequest model into it. Each nested class mirrors one JSON object and hand-writes equals,
 * hashCode and toString over all of its fields, so two requests with the same content compare
 * equal and hash alike. The top-level extension toJourneyRequest walks the model and hands each
 * part to the small converters at the end of the file. Along the way it turns the date choice into
 * at most one of the two date strings and sends several empty lists as null. Via points, evicted
 * lines and evicted stops are converted one item at a time, and an item whose conversion throws is
 * logged and left out rather than failing the whole request.
 */
package com.calberio.webservice.route.data

import com.`is`.android.sharedextensions.toStringWS
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest as JourneyRequestModel
import com.google.gson.annotations.SerializedName
import helpers.HashCombiner
import java.util.Date

/**
 * Several JSON keys differ from the Kotlin names: excludedOperators is sent as
 * "excludedOperatorsId", evictStops as "evictPoints", summaryCodes as "journeysSummaryCodes".
 * evictLines, evictStops, avoidDisruptions and estimatedResults are non-null, so the mapper must
 * always supply them, even when the lists are empty.
 */
class JourneyRequest(
    @SerializedName("accessible")
    private val accessible: Boolean?,
    @SerializedName("bike")
    private val bike: Bike?,
    @SerializedName("criterion")
    private val criterion: String?,
    @SerializedName("debug")
    private val debug: Debug?,
    @SerializedName("from")
    private val from: From?,
    @SerializedName("departureDateTime")
    private val departureDateTime: String?,
    @SerializedName("arrivalDateTime")
    private val arrivalDateTime: String?,
    @SerializedName("excludedModes")
    private val excludedModes: List<String>?,
    @SerializedName("excludedOperatorsId")
    private val excludedOperators: List<String>?,
    @SerializedName("to")
    private val to: To?,
    @SerializedName("via")
    private val via: List<Via>?,
    @SerializedName("walk")
    private val walk: Walk?,
    @SerializedName("car")
    private val car: Car?,
    @SerializedName("park")
    private val park: ParkParameters?,
    @SerializedName("useScholarLines")
    private val useScholarLines: Boolean?,
    @SerializedName("shape")
    private val shape: Boolean?,
    @SerializedName("evictLines")
    private val evictLines: List<EvictLine>,
    @SerializedName("evictPoints")
    private val evictStops: List<EvictStop>,
    @SerializedName("avoidDisruptions")
    private val avoidDisruptions: Boolean,
    @SerializedName("journeysSummaryCodes")
    private val summaryCodes: List<String>?,
    @SerializedName("estimatedResults")
    private val estimatedResults: Boolean
) {

    // Compares all 21 fields in declaration order. Nested objects use their own equals, and the
    // list fields compare element by element, so the same items in a different order make two
    // requests unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyRequest) return false

        if (accessible != other.accessible) return false
        if (bike != other.bike) return false
        if (criterion != other.criterion) return false
        if (debug != other.debug) return false
        if (from != other.from) return false
        if (departureDateTime != other.departureDateTime) return false
        if (arrivalDateTime != other.arrivalDateTime) return false
        if (excludedModes != other.excludedModes) return false
        if (excludedOperators != other.excludedOperators) return false
        if (to != other.to) return false
        if (via != other.via) return false
        if (walk != other.walk) return false
        if (car != other.car) return false
        if (park != other.park) return false
        if (useScholarLines != other.useScholarLines) return false
        if (shape != other.shape) return false
        if (evictLines != other.evictLines) return false
        if (evictStops != other.evictStops) return false
        if (avoidDisruptions != other.avoidDisruptions) return false
        if (summaryCodes != other.summaryCodes) return false
        if (estimatedResults != other.estimatedResults) return false

        return true
    }

    // Folds every field into a running hash with multiplier 31, starting from 0. A null field adds
    // 0 and a Boolean adds 1 or 0, which keeps the result consistent with equals: every field
    // equals compares is also hashed here.
    override fun hashCode(): Int {
        var hash = 0
        hash = 31 * hash + (accessible?.hashCode() ?: 0)
        hash = 31 * hash + (bike?.hashCode() ?: 0)
        hash = 31 * hash + (criterion?.hashCode() ?: 0)
        hash = 31 * hash + (debug?.hashCode() ?: 0)
        hash = 31 * hash + (from?.hashCode() ?: 0)
        hash = 31 * hash + (departureDateTime?.hashCode() ?: 0)
        hash = 31 * hash + (arrivalDateTime?.hashCode() ?: 0)
        hash = 31 * hash + (excludedModes?.hashCode() ?: 0)
        hash = 31 * hash + (excludedOperators?.hashCode() ?: 0)
        hash = 31 * hash + (to?.hashCode() ?: 0)
        hash = 31 * hash + (via?.hashCode() ?: 0)
        hash = 31 * hash + (walk?.hashCode() ?: 0)
        hash = 31 * hash + (car?.hashCode() ?: 0)
        hash = 31 * hash + (park?.hashCode() ?: 0)
        hash = 31 * hash + (useScholarLines?.hashCode() ?: 0)
        hash = 31 * hash + (shape?.hashCode() ?: 0)
        hash = 31 * hash + evictLines.hashCode()
        hash = 31 * hash + evictStops.hashCode()
        hash = 31 * hash + (if (avoidDisruptions) 1 else 0)
        hash = 31 * hash + (summaryCodes?.hashCode() ?: 0)
        hash = 31 * hash + (if (estimatedResults) 1 else 0)
        return hash
    }

    // Prints the Kotlin property names, not the JSON keys, so log output shows excludedOperators
    // where the wire format says excludedOperatorsId. Nested values appear through their own
    // toString.
    override fun toString(): String {
        return "JourneyRequest(accessible=$accessible, bike=$bike, criterion=$criterion, debug=$debug, from=$from, departureDateTime=$departureDateTime, arrivalDateTime=$arrivalDateTime, excludedModes=$excludedModes, excludedOperators=$excludedOperators, to=$to, via=$via, walk=$walk, car=$car, park=$park, useScholarLines=$useScholarLines, shape=$shape, evictLines=$evictLines, evictStops=$evictStops, avoidDisruptions=$avoidDisruptions, summaryCodes=$summaryCodes, estimatedResults=$estimatedResults)"
    }

    // The speed is carried as a String, not a number, and defaults to "1" when built without
    // arguments.
    class Bike(
        @SerializedName("speed")
        private val speed: String = "1"
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bike) return false
            if (speed != other.speed) return false
            return true
        }

        override fun hashCode(): Int {
            return speed.hashCode()
        }

        override fun toString(): String {
            return "Bike(speed=$speed)"
        }
    }

    // speed defaults to "1" and maxDistance to null; a null maxDistance still counts in equals and
    // hashCode.
    class Walk(
        @SerializedName("speed")
        private val speed: String = "1",
        @SerializedName("maxDistance")
        private val maxDistance: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Walk) return false

            if (speed != other.speed) return false
            if (maxDistance != other.maxDistance) return false

            return true
        }

        /**
         * Worked example with the defaults: "1".hashCode() is 49, so hash becomes 31*0+49 = 49.
         * Then a null maxDistance adds 0, giving 31*49+0 = 1519.
         */
        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + speed.hashCode()
            hash = 31 * hash + (maxDistance?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "Walk(speed=$speed, maxDistance=$maxDistance)"
        }
    }

    // Has a single flag, so the hash is just 1 when tolls are avoided and 0 otherwise.
    class Car(
        @SerializedName("avoidTolls")
        private val avoidTolls: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Car) return false
            if (avoidTolls != other.avoidTolls) return false
            return true
        }

        override fun hashCode(): Int {
            // Two Car values are equal exactly when their flags match, and this maps those two
            // cases to two distinct hashes.
            return if (avoidTolls) 1 else 0
        }

        override fun toString(): String {
            return "Car(avoidTolls=$avoidTolls)"
        }
    }

    // Unlike the other nested types, this one takes no constructor arguments. Its fields are
    // private vars that start at false or 0, and nothing in this file assigns them.
    // toJourneyRequest always passes null for debug.
    class Debug {
        @SerializedName("enabled")
        private var enabled: Boolean = false

        @SerializedName("matchingThreshold")
        private var matchingThreshold: Int = 0

        @SerializedName("multimodal")
        private var multimodal: Boolean = false

        @SerializedName("penaltyChange")
        private var penaltyChange: Int = 0

        @SerializedName("penaltyWait")
        private var penaltyWait: Int = 0

        @SerializedName("penaltyWalk")
        private var penaltyWalk: Int = 0

        @SerializedName("penaltyWalkTime")
        private var penaltyWalkTime: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Debug) return false

            if (enabled != other.enabled) return false
            if (matchingThreshold != other.matchingThreshold) return false
            if (multimodal != other.multimodal) return false
            if (penaltyChange != other.penaltyChange) return false
            if (penaltyWait != other.penaltyWait) return false
            if (penaltyWalk != other.penaltyWalk) return false
            if (penaltyWalkTime != other.penaltyWalkTime) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + (if (enabled) 1 else 0)
            hash = 31 * hash + matchingThreshold
            hash = 31 * hash + (if (multimodal) 1 else 0)
            hash = 31 * hash + penaltyChange
            hash = 31 * hash + penaltyWait
            hash = 31 * hash + penaltyWalk
            // For an Int, hashCode() returns the value itself, so this line adds the same amount
            // as the plain Int lines above it.
            hash = 31 * hash + penaltyWalkTime.hashCode()
            return hash
        }

        override fun toString(): String {
            return "Debug(enabled=$enabled, matchingThreshold=$matchingThreshold, multimodal=$multimodal, penaltyChange=$penaltyChange, penaltyWait=$penaltyWait, penaltyWalk=$penaltyWalk, penaltyWalkTime=$penaltyWalkTime)"
        }
    }

    // Carries an id and a coordinate pair that go out under the "latitude" and "longitude" keys.
    class From(
        @SerializedName("id")
        private val id: String,
        @SerializedName("latitude")
        private val lat: Double,
        @SerializedName("longitude")
        private val lon: Double
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is From) return false

            if (id != other.id) return false
            // Double.compareTo is used instead of ==. Under it NaN equals NaN and 0.0 differs from
            // -0.0, which matches Double.hashCode, so equal objects always get equal hashes.
            if (lat.compareTo(other.lat) != 0) return false
            if (lon.compareTo(other.lon) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + id.hashCode()
            hash = 31 * hash + lat.hashCode()
            hash = 31 * hash + lon.hashCode()
            return hash
        }

        override fun toString(): String {
            return "From(id=$id, lat=$lat, lon=$lon)"
        }
    }

    // Has the same shape as From but is a separate class. Because of the type check in equals, a
    // From and a To holding the same id and coordinates never compare equal.
    class To(
        @SerializedName("id")
        private val id: String,
        @SerializedName("latitude")
        private val lat: Double,
        @SerializedName("longitude")
        private val lon: Double
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is To) return false

            if (id != other.id) return false
            // Uses compareTo for the coordinates for the same reason as in From: equality stays in
            // step with Double.hashCode.
            if (lat.compareTo(other.lat) != 0) return false
            if (lon.compareTo(other.lon) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + id.hashCode()
            hash = 31 * hash + lat.hashCode()
            hash = 31 * hash + lon.hashCode()
            return hash
        }

        override fun toString(): String {
            return "To(id=$id, lat=$lat, lon=$lon)"
        }
    }

    // Wraps the leave-car flag together with an optional park reference. The inner Park is null
    // when no park was chosen.
    class ParkParameters(
        @SerializedName("leaveCarAtPark")
        private val leaveCarAtPark: Boolean,
        @SerializedName("park")
        private val park: Park?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParkParameters) return false

            if (leaveCarAtPark != other.leaveCarAtPark) return false
            if (park != other.park) return false

            return true
        }

        /**
         * The flag goes in first as 1 or 0, and a null park adds 0. So a request with only
         * leaveCarAtPark = true hashes to 31*1+0 = 31.
         */
        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + (if (leaveCarAtPark) 1 else 0)
            hash = 31 * hash + (park?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "ParkParameters(leaveCarAtPark=$leaveCarAtPark, park=$park)"
        }

        /**
         * Holds nothing but the park's id, so two Park values are equal whenever their ids match.
         */
        class Park(
            @SerializedName("id")
            private val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Park) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String {
                return "Park(id=$id)"
            }
        }
    }

    // A point the journey should pass through. minDuration is optional, and two Via points at the
    // same place with different durations are not equal.
    class Via(
        @SerializedName("id")
        private val id: String,
        @SerializedName("latitude")
        private val lat: Double,
        @SerializedName("longitude")
        private val lon: Double,
        @SerializedName("minDuration")
        private val minDuration: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Via) return false

            if (id != other.id) return false
            // Uses compareTo for the coordinates, as in From, so NaN and signed zero are handled
            // the same way equals and hashCode expect.
            if (lat.compareTo(other.lat) != 0) return false
            if (lon.compareTo(other.lon) != 0) return false
            if (minDuration != other.minDuration) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + id.hashCode()
            hash = 31 * hash + lat.hashCode()
            hash = 31 * hash + lon.hashCode()
            hash = 31 * hash + (minDuration?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "Via(id=$id, lat=$lat, lon=$lon, minDuration=$minDuration)"
        }
    }

    // Identifies a stop only by id; a list of these goes out under the "evictPoints" key.
    class EvictStop(
        @SerializedName("id")
        private val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EvictStop) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "EvictStop(id=$id)"
        }
    }

    // id and name are required, while mode may be null. All three take part in equality, so the
    // same id with a different name counts as a different line.
    class EvictLine(
        @SerializedName("id")
        private val id: String,
        @SerializedName("name")
        private val name: String,
        @SerializedName("mode")
        private val mode: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EvictLine) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (mode != other.mode) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = 0
            hash = 31 * hash + id.hashCode()
            hash = 31 * hash + name.hashCode()
            hash = 31 * hash + (mode?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "EvictLine(id=$id, name=$name, mode=$mode)"
        }
    }
}

/**
 * Chooses the date by the model's RouteDateType. Now formats the current time and DepartureAt
 * formats its own date, both into departureDateTime. ArrivalBy goes into arrivalDateTime, and any
 * other type leaves both null. excludedModes, excludedOperators, summaryCodes and viaList become
 * null when empty, but evictLines and evictStops stay lists and may be empty. debug is always
 * null.
 */
fun JourneyRequestModel.toJourneyRequest(): JourneyRequest = JourneyRequest(
    accessible = wheelchair,
    bike = bike?.toBike(),
    criterion = criterion,
    debug = null,
    from = from?.toFrom(),
    departureDateTime = when (val dateTime = dateTime) {
        is JourneyRequestModel.RouteDateType.Now -> Date().toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        is JourneyRequestModel.RouteDateType.DepartureAt -> dateTime.date.toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        else -> null
    },
    arrivalDateTime = when (val dateTime = dateTime) {
        is JourneyRequestModel.RouteDateType.ArrivalBy -> dateTime.date.toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        else -> null
    },
    excludedModes = excludedModes.takeIf { it.isNotEmpty() },
    excludedOperators = excludedOperators.takeIf { it.isNotEmpty() },
    to = to?.toTo(),
    // Items that fail to map are logged and skipped
    via = if (viaList.isEmpty()) null else viaList.mapNotNull { via ->
        try {
            // Any exception from this conversion is caught, whatever its cause, so one bad point
            // does not stop the rest of the list from mapping.
            via.toVia()
        } catch (e: Exception) {
            // simpleName can be null for classes without a name, so "Unknown" keeps the log call
            // from receiving null. The failing item itself is passed along for the log.
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.Via::class.simpleName ?: "Unknown", via)
            // Returning null here is what drops the item, since mapNotNull keeps only non-null
            // results. If every via fails, the result is an empty list, not null.
            null
        }
    },
    walk = walk?.toWalk(),
    car = car?.toCar(),
    park = park?.toParkParameters(),
    useScholarLines = useSchoolTrips,
    shape = computeShapes,
    evictLines = evictLines.mapNotNull { line ->
        try {
            // Unlike via, this list is not turned into null when empty, because the constructor
            // parameter is non-null.
            line.toEvictLine()
        } catch (e: Exception) {
            // Logs the failure with the EvictLine type name from the model class and the item that
            // could not be converted.
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.EvictLine::class.simpleName ?: "Unknown", line)
            null
        }
    },
    evictStops = evictStops.mapNotNull { stop ->
        try {
            // Failures are handled the same way as for lines: the stop is logged and skipped, and
            // the rest of the list still maps.
            stop.toEvictStop()
        } catch (e: Exception) {
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.EvictStop::class.simpleName ?: "Unknown", stop)
            null
        }
    },
    avoidDisruptions = avoidDisruption,
    summaryCodes = summaryCodes.takeIf { it.isNotEmpty() },
    estimatedResults = estimatedResults,
)

/**
 * Passes the model's speed straight through, so the "1" default on Bike is never used by this
 * mapping.
 */
fun JourneyRequestModel.Bike.toBike(): JourneyRequest.Bike = JourneyRequest.Bike(
    speed = speed,
)

/**
 * Takes the id and both coordinates from the model's poi and its latLng.
 */
fun JourneyRequestModel.To.toTo(): JourneyRequest.To = JourneyRequest.To(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
)

/**
 * Mirrors toTo field for field, but produces a From.
 */
fun JourneyRequestModel.From.toFrom(): JourneyRequest.From = JourneyRequest.From(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
)

/**
 * The model's duration becomes minDuration, and poi supplies the id and coordinates. This is the
 * call that toJourneyRequest wraps in try/catch.
 */
fun JourneyRequestModel.Via.toVia(): JourneyRequest.Via = JourneyRequest.Via(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
    minDuration = duration,
)

/**
 * Copies both fields as they are, including a null maxDistance.
 */
fun JourneyRequestModel.Walk.toWalk(): JourneyRequest.Walk = JourneyRequest.Walk(
    speed = speed,
    maxDistance = maxDistance,
)

/**
 * Copies the single toll flag.
 */
fun JourneyRequestModel.Car.toCar(): JourneyRequest.Car = JourneyRequest.Car(
    avoidTolls = avoidTolls,
)

/**
 * A Park is built only when parkPoiId is non-null. Otherwise park stays null while leaveCarAtPark
 * is still sent.
 */
fun JourneyRequestModel.ParkParameters.toParkParameters(): JourneyRequest.ParkParameters = JourneyRequest.ParkParameters(
    leaveCarAtPark = leaveCarAtPark,
    park = parkPoiId?.let { JourneyRequest.ParkParameters.Park(id = it) }
)

/**
 * Copies id, name and mode unchanged; a null mode stays null.
 */
fun JourneyRequestModel.EvictLine.toEvictLine(): JourneyRequest.EvictLine = JourneyRequest.EvictLine(
    id = id,
    name = name,
    mode = mode,
)

/**
 * Only the id is carried over. toJourneyRequest runs this once per evicted stop, inside its own
 * try/catch.
 */
fun JourneyRequestModel.EvictStop.toEvictStop(): JourneyRequest.EvictStop = JourneyRequest.EvictStop(
    id = id,
)
