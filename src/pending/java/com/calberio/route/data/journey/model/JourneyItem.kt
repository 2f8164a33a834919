package com.calberio.route.data.journey.model

import com.calberio.core.R
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.model.core.data.journey.Journey.Path.Disruption
import com.calberio.model.core.data.journey.Journey.Pricing
import com.calberio.model.core.data.place.Place.StopPoint
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator
import java.util.Date
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.ridesharing.RidesharingMode
import com.calberio.model.core.data.transport.Poi
import mapping.MappingErrorLog

/**
 * Represents an item rendered in the journey list.
 */
sealed class JourneyItem : DiffComparator<JourneyItem> {

    class Section(
        val title: String?
    ) : JourneyItem() {

        /**
         * The nullable hashCode() extension returns 0 for a null title, so untitled sections hash
         * alike and stay consistent with equals, where two null titles compare as equal.
         */
        override fun hashCode(): Int = title.hashCode()

        override fun equals(other: Any?): Boolean = if (other is Section) {
            title == other.title
        } else false

        override fun toString(): String = "Section(title=$title)"

        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Section && this == newItem

        /**
         * Identity is the title alone, which is also all that content equality compares, so a
         * Section is never reported as "same item, changed content".
         */
        override fun isTheSameAs(newItem: JourneyItem): Boolean =  newItem is Section && title == newItem.title
    }

    class Result(
        private val id: String,
        private val nextStartDate: Date?,
        private val previousArrivalDate: Date?,
        private val from: StopPoint,
        private val to: StopPoint,
        val journeys: List<Route>
    ) : JourneyItem() {

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Nullable dates hash to 0 when absent, matching equals, which treats two null dates
            // as equal.
            result = 31 * result + nextStartDate.hashCode()
            result = 31 * result + previousArrivalDate.hashCode()
            result = 31 * result + from.hashCode()
            result = 31 * result + to.hashCode()
            // journeys hashes by list order. The same routes in a different order produce a
            // different Result content.
            result = 31 * result + journeys.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean = if (other is Result) {
            id == other.id &&
            nextStartDate == other.nextStartDate &&
            previousArrivalDate == other.previousArrivalDate &&
            from == other.from &&
            to == other.to &&
            journeys == other.journeys
        } else false

        override fun toString(): String =
            "Result(id=$id, nextStartDate=$nextStartDate, previousArrivalDate=$previousArrivalDate, from=$from, to=$to, journeys=$journeys)"

        /**
         * Content comparison relies on equals, so any field added to the constructor must also be
         * added to equals and hashCode, or updates to it will not be detected.
         */
        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Result && this == newItem

        /**
         * Identity is only the id, while content equality below compares every field. A Result
         * whose id is unchanged but whose dates, stops or routes differ is treated as the same row
         * with updated content rather than as a removal and insertion.
         */
        override fun isTheSameAs(newItem: JourneyItem): Boolean =  newItem is Result && id == newItem.id

        /**
         * Although declared inside Result, JourneyError extends JourneyItem directly and holds no
         * reference to an enclosing Result; it is a list item in its own right.
         */
        class JourneyError(
            private val type: String,
            private val code: String,
            val message: String
        ) : JourneyItem() {
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + code.hashCode()
                result = 31 * result + message.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean = if (other is JourneyError) {
                type == other.type &&
                code == other.code &&
                message == other.message
            } else false

            override fun toString(): String =
                "JourneyError(type=$type, code=$code, message=$message)"

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is JourneyError && this == newItem

            /**
             * Two errors with the same code count as the same item even if type or message differ;
             * those differences then show up only as a content change.
             */
            override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is JourneyError && code == newItem.code
        }

        class Route(
            val id: String,
            val departureDatetime: Date,
            val arrivalDatetime: Date,
            val totalTime: Int,
            val totalTimeWalker: Int,
            val co2Emission: String,
            val steps: List<Step>,
            private val totalCost: Int?,
            val hasFixedPrice: Boolean,
            val pricing: Pricing?
        ) : JourneyItem() {


            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + departureDatetime.hashCode()
                result = 31 * result + arrivalDatetime.hashCode()
                result = 31 * result + totalTime.hashCode()
                result = 31 * result + totalTimeWalker.hashCode()
                result = 31 * result + co2Emission.hashCode()
                result = 31 * result + steps.hashCode()
                result = 31 * result + totalCost.hashCode()
                // The Boolean is folded in as 1 or 0, matching the equality check on
                // hasFixedPrice.
                result = 31 * result + (if (hasFixedPrice) 1 else 0)
                result = 31 * result + pricing.hashCode()
                return result
            }

            /**
             * Dates are compared by instant through Date.equals, so two Date objects holding the
             * same time are equal.
             */
            override fun equals(other: Any?): Boolean = if (other is Route) {
                id == other.id &&
                departureDatetime == other.departureDatetime &&
                arrivalDatetime == other.arrivalDatetime &&
                totalTime == other.totalTime &&
                totalTimeWalker == other.totalTimeWalker &&
                co2Emission == other.co2Emission &&
                steps == other.steps &&
                totalCost == other.totalCost &&
                hasFixedPrice == other.hasFixedPrice &&
                pricing == other.pricing
            } else false

            override fun toString(): String =
                "Route(id=$id, departureDatetime=$departureDatetime, arrivalDatetime=$arrivalDatetime, totalTime=$totalTime, totalTimeWalker=$totalTimeWalker, co2Emission=$co2Emission, steps=$steps, totalCost=$totalCost, hasFixedPrice=$hasFixedPrice, pricing=$pricing)"

            /**
             * Returns only the first fare label. The result is an empty string when pricing is
             * null, when fareLabels is null, or when the list is empty.
             */
            fun getFareLabels(): String = pricing?.fareLabels?.firstOrNull() ?: ""

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Route && this == newItem

            /**
             * Only the id identifies a route across list updates. Every other field, including the
             * private totalCost, takes part in content equality.
             */
            override fun isTheSameAs(newItem: JourneyItem): Boolean =  newItem is Route && id == newItem.id

            /**
             * The declaration order gives each value its ordinal. Reordering the values changes
             * those ordinals for any code that relies on them.
             */
            enum class Criterion {
                FASTEST,
                CORRESPONDENCE,
                BIKE_RECOMMENDED,
                BIKE_SAFER,
                BIKE_FASTER,
                FASTEST_2,
                WALKING,
                NEAREST,
                MORE_WALKING,
                ALTERNATE,
                PEDESTRIAN;

                companion object {
                    /**
                     * Matching is exact and case-sensitive against the enum names, so a null, an
                     * unknown value or a differently cased value such as "fastest" all fall back
                     * to FASTEST rather than failing.
                     */
                    fun fromString(string: String?) = values().find { it.name == string } ?: FASTEST
                }
            }

            /**
             * Steps do not implement DiffComparator. Changes inside a route are detected only
             * through the route's steps list equality, which relies on each subclass's equals.
             */
            sealed class Step {
                class DynamicAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                    val departureDate: String,
                    val fromId: String,
                    val toId: String
                ) : Step() {
                    override fun hashCode(): Int {
                        var result = id.hashCode()
                        result = 31 * result + driverName.hashCode()
                        result = 31 * result + iconUri.hashCode()
                        result = 31 * result + departureDate.hashCode()
                        result = 31 * result + fromId.hashCode()
                        result = 31 * result + toId.hashCode()
                        return result
                    }

                    /**
                     * departureDate is held as a String, so equality is textual. The same instant
                     * written in two different formats counts as different.
                     */
                    override fun equals(other: Any?): Boolean = if (other is DynamicAd) {
                        id == other.id &&
                        driverName == other.driverName &&
                        iconUri == other.iconUri &&
                        departureDate == other.departureDate &&
                        fromId == other.fromId &&
                        toId == other.toId
                    } else false

                    override fun toString(): String =
                        "DynamicAd(id=$id, driverName=$driverName, iconUri=$iconUri, departureDate=$departureDate, fromId=$fromId, toId=$toId)"

                }

                /**
                 * Step type for operator services, such as VTC.
                 */
                sealed class Operator(
                    open val name: String,
                    private val colorResource: ColorResource,
                    private val iconUri: String,
                    open val mode: Modes,
                    private val price: Int?,
                    open val distance: Double,
                    private val waitingTime: Int?
                ) : Step() {
                    class Base(
                        override val name: String,
                        val colorResource: ColorResource,
                        val iconUri: String,
                        override val mode: Modes,
                        val price: Int?,
                        override val distance: Double,
                        val waitingTime: Int?,
                        val typeName: Int?
                    ) : Operator(
                        name = name,
                        colorResource = colorResource,
                        iconUri = iconUri,
                        mode = mode,
                        price = price,
                        distance = distance,
                        waitingTime = waitingTime
                    ) {

                        override fun hashCode(): Int {
                            var result = name.hashCode()
                            result = 31 * result + colorResource.hashCode()
                            result = 31 * result + iconUri.hashCode()
                            result = 31 * result + mode.hashCode()
                            result = 31 * result + price.hashCode()
                            result = 31 * result + distance.hashCode()
                            result = 31 * result + waitingTime.hashCode()
                            result = 31 * result + typeName.hashCode()
                            return result
                        }

                        /**
                         * A Base is never equal to a Vtc with identical shared values, because the
                         * type check is on the concrete subclass.
                         */
                        override fun equals(other: Any?): Boolean = if (other is Base) {
                            name == other.name &&
                            colorResource == other.colorResource &&
                            iconUri == other.iconUri &&
                            mode == other.mode &&
                            price == other.price &&
                            distance.compareTo(other.distance) == 0 &&
                            waitingTime == other.waitingTime &&
                            typeName == other.typeName
                        } else false

                        override fun toString(): String =
                            "Base(name=$name, colorResource=$colorResource, iconUri=$iconUri, mode=$mode, price=$price, distance=$distance, waitingTime=$waitingTime, typeName=$typeName)"
                    }

                    class Vtc(
                        override val name: String,
                        val colorResource: ColorResource,
                        val iconUri: String,
                        override val mode: Modes,
                        val price: Int?,
                        override val distance: Double,
                        val waitingTime: Int?,
                        val serviceName: String?,
                        val nbSeats: Int
                    ) : Operator(
                        name = name,
                        colorResource = colorResource,
                        iconUri = iconUri,
                        mode = mode,
                        price = price,
                        distance = distance,
                        waitingTime = waitingTime
                    ) {
                        override fun hashCode(): Int {
                            var result = name.hashCode()
                            result = 31 * result + colorResource.hashCode()
                            result = 31 * result + iconUri.hashCode()
                            result = 31 * result + mode.hashCode()
                            result = 31 * result + price.hashCode()
                            result = 31 * result + distance.hashCode()
                            result = 31 * result + waitingTime.hashCode()
                            result = 31 * result + serviceName.hashCode()
                            result = 31 * result + nbSeats.hashCode()
                            return result
                        }

                        /**
                         * nbSeats and serviceName take part in equality, so a change in either
                         * counts as a content change of the enclosing route.
                         */
                        override fun equals(other: Any?): Boolean = if (other is Vtc) {
                            name == other.name &&
                            colorResource == other.colorResource &&
                            iconUri == other.iconUri &&
                            mode == other.mode &&
                            price == other.price &&
                            distance.compareTo(other.distance) == 0 &&
                            waitingTime == other.waitingTime &&
                            serviceName == other.serviceName &&
                            nbSeats == other.nbSeats
                        } else false

                        override fun toString(): String =
                            "Vtc(name=$name, colorResource=$colorResource, iconUri=$iconUri, mode=$mode, price=$price, distance=$distance, waitingTime=$waitingTime, serviceName=$serviceName, nbSeats=$nbSeats)"

                    }
                }

                /**
                 * criterion is part of equality, so the same transport and distance under another
                 * criterion form a distinct step.
                 */
                class Default(
                    val transport: Transport,
                    val distance: Double,
                    val criterion: Criterion,
                    private val price: Int? = null
                ) : Step() {
                    override fun hashCode(): Int {
                        var result = transport.hashCode()
                        result = 31 * result + distance.hashCode()
                        result = 31 * result + criterion.hashCode()
                        result = 31 * result + price.hashCode()
                        return result
                    }

                    override fun equals(other: Any?): Boolean = if (other is Default) {
                        transport == other.transport &&
                        distance.compareTo(other.distance) == 0 &&
                        criterion == other.criterion &&
                        price == other.price
                    } else false

                    override fun toString(): String =
                        "Default(transport=$transport, distance=$distance, criterion=$criterion, price=$price)"

                }

                class Taxi(
                    val maxTime: Int,
                    val minTime: Int,
                    val rides: List<Ride>
                ) : Step() {

                    override fun hashCode(): Int {
                        var result = maxTime.hashCode()
                        result = 31 * result + minTime.hashCode()
                        result = 31 * result + rides.hashCode()
                        return result
                    }

                    /**
                     * Ride lists are compared in order, so the same rides in a different order
                     * make two Taxi steps unequal.
                     */
                    override fun equals(other: Any?): Boolean = if (other is Taxi) {
                        maxTime == other.maxTime &&
                        minTime == other.minTime &&
                        rides == other.rides
                    } else false

                    override fun toString(): String =
                        "Taxi(maxTime=$maxTime, minTime=$minTime, rides=$rides)"

                    /**
                     * carDuration and waitDuration are private yet still part of equality, so they
                     * affect whether a route is seen as changed.
                     */
                    class Ride(
                        private val carDuration: Int,
                        val driver: Driver,
                        private val waitDuration: Int
                    ) {
                        override fun hashCode(): Int {
                            var result = carDuration.hashCode()
                            result = 31 * result + driver.hashCode()
                            result = 31 * result + waitDuration.hashCode()
                            return result
                        }

                        override fun equals(other: Any?): Boolean = if (other is Ride) {
                            carDuration == other.carDuration &&
                            driver == other.driver &&
                            waitDuration == other.waitDuration
                        } else false

                        override fun toString(): String =
                            "Ride(carDuration=$carDuration, driver=$driver, waitDuration=$waitDuration)"
                    }

                    /**
                     * Every driver field, including phoneNumber, takes part in equality.
                     */
                    class Driver(
                        val association: String,
                        val city: String,
                        val name: String,
                        val phoneNumber: String
                    ) {
                        override fun hashCode(): Int {
                            var result = association.hashCode()
                            result = 31 * result + city.hashCode()
                            result = 31 * result + name.hashCode()
                            result = 31 * result + phoneNumber.hashCode()
                            return result
                        }

                        override fun equals(other: Any?): Boolean = if (other is Driver) {
                            association == other.association &&
                            city == other.city &&
                            name == other.name &&
                            phoneNumber == other.phoneNumber
                        } else false

                        override fun toString(): String =
                            "Driver(association=$association, city=$city, name=$name, phoneNumber=$phoneNumber)"

                    }

                }

                class Line(
                    val id: String,
                    val number: String,
                    val color: String,
                    val textColor: String,
                    val imageTimestamp: String?,
                    val imageName: String?,
                    val mode: Modes,
                    val modeImageName: String?,
                    val disruptions: List<Disruption>?
                ) : Step() {
                    /**
                     * Both a null list and an empty list count as having no disruptions.
                     */
                    fun hasDisruptions(): Boolean = !(disruptions.isNullOrEmpty())

                    /**
                     * Falls back to the medium disruption icon when the list is null or empty.
                     * Callers that want no icon at all should check hasDisruptions first.
                     */
                    fun getDisruptionIconResId(): Int =
                        getMaxPriorityDisruption()?.let {
                            DisruptionHelper.getDrawableRes(it.category, it.criticity)
                        } ?: R.drawable.ic_medium_disruption

                    /**
                     * With equal priorities, maxByOrNull keeps the first disruption in list order.
                     * For example, if two disruptions both have priority 3, the earlier one is
                     * chosen. The result is null for a null or empty list.
                     */
                    fun getMaxPriorityDisruption(): Disruption? =
                        disruptions?.maxByOrNull { DisruptionHelper.getPriority(it.category, it.criticity) }

                    override fun hashCode(): Int {
                        var result = id.hashCode()
                        result = 31 * result + number.hashCode()
                        result = 31 * result + color.hashCode()
                        result = 31 * result + textColor.hashCode()
                        result = 31 * result + imageTimestamp.hashCode()
                        result = 31 * result + imageName.hashCode()
                        result = 31 * result + mode.hashCode()
                        result = 31 * result + modeImageName.hashCode()
                        // A null list and an empty list hash differently and are unequal, even
                        // though hasDisruptions treats them the same.
                        result = 31 * result + disruptions.hashCode()
                        return result
                    }

                    override fun equals(other: Any?): Boolean = if (other is Line) {
                        id == other.id &&
                        number == other.number &&
                        color == other.color &&
                        textColor == other.textColor &&
                        imageTimestamp == other.imageTimestamp &&
                        imageName == other.imageName &&
                        mode == other.mode &&
                        modeImageName == other.modeImageName &&
                        disruptions == other.disruptions
                    } else false

                    override fun toString(): String =
                        "Line(id=$id, number=$number, color=$color, textColor=$textColor, imageTimestamp=$imageTimestamp, imageName=$imageName, mode=$mode, modeImageName=$modeImageName, disruptions=$disruptions)"

                }

                class RidesharingAd(
                    private val id: String,
                    val driverName: String,
                    val iconUri: String
                ) : Step() {
                    /**
                     * id is private but still part of identity here, so two ads shown with the
                     * same driver and icon but different ids are unequal.
                     */
                    override fun hashCode(): Int {
                        var result = id.hashCode()
                        result = 31 * result + driverName.hashCode()
                        result = 31 * result + iconUri.hashCode()
                        return result
                    }

                    override fun equals(other: Any?): Boolean = if (other is RidesharingAd) {
                        id == other.id &&
                        driverName == other.driverName &&
                        iconUri == other.iconUri
                    } else false

                    override fun toString(): String =
                        "RidesharingAd(id=$id, driverName=$driverName, iconUri=$iconUri)"

                }
            }
        }
    }
}

/**
 * Builds the displayed steps of one journey: drops helper legs such as walking, waiting and
 * checkouts, fills in missing distances for sharing stations, and turns operator stations into
 * operator steps.
 */
private fun createPaths(journey: Journey): List<JourneyItem.Result.Route.Step> {
    val paths = mutableListOf<Journey.Path>().apply { addAll(journey.paths) }
    val bikeSharingStations =
        paths.count { it.transport.innerEquals(Modes.BIKESHARINGSTATION) }
    if (bikeSharingStations > 1) {
        // When more than one bike-sharing station leg exists, only the first one found in
        // journey.paths is dropped, so a pickup and drop-off pair shows as a single station step.
        paths.remove(journey.paths.first { it.transport.innerEquals(Modes.BIKESHARINGSTATION) })
    }
    // A journey made of a single walk leg would otherwise be emptied by the walk filter below, so
    // it is kept as one Default step.
    if (paths.size == 1 && paths.count { it.transport.innerEquals(Modes.WALK) } == 1) {
        return paths.mapNotNull {
            try {
                JourneyItem.Result.Route.Step.Default(
                    it.transport,
                    it.distance,
                    JourneyItem.Result.Route.Criterion.fromString(journey.criterion)
                )
            } catch (error: Exception) {
                // A failing step is logged and skipped instead of failing the whole journey.
                MappingErrorLog.logMappingError(error, Timber.Forest, Journey.Path::class.simpleName ?: "Unknown", it)
                null
            }
        }
    }
    return paths
        .mapIndexed { index, path ->
            when (val transport = path.transport) {
                is Transport.Mode -> when (transport.mode) {
                    // Station legs often carry no distance of their own; it is borrowed from the
                    // neighbouring ride leg so the operator step can still show one.
                    Modes.RIDESHARINGSTATION, Modes.CARSHARINGSTATION,
                    Modes.FREEFLOATINGVEHICLECHECKIN, Modes.CARRENTALCHECKIN,
                    Modes.BIKESHARINGSTATION,
                    -> path.copy(distance = fetchDistanceFromPathOrAround(path, paths, index))

                    else -> path
                }

                is Transport.Poi -> when (transport.poi) {
                    // The when on transport.poi lists only KICKSCOOTERSTATION with no else branch,
                    // so it must cover every Poi value; a new Poi value stops this from compiling
                    // until it is handled here.
                    Poi.KICKSCOOTERSTATION ->
                        path.copy(distance = fetchDistanceFromPathOrAround(path, paths, index))
                }

                else -> path
            }
        }
        .toMutableList()
        .apply {
            // With a car rental check-in present, the first CAR leg is removed because the rental
            // step already stands for the drive. Matching uses journey.paths, so the removed item
            // is the original object, not a copy.
            if (count { it.transport.innerEquals(Modes.CARRENTALCHECKIN) } >= 1) {
                // first throws NoSuchElementException if no CAR leg exists; toJourney callers in
                // mapJourneys catch it and drop the journey.
                remove(journey.paths.first { it.transport.innerEquals(Modes.CAR) })
            }
        }
        .let { paths ->
            paths.removeAll {
                // These modes are never shown as their own step; Poi and Step transports are
                // always kept.
                when (val transport = it.transport) {
                    is Transport.Mode -> transport.mode in listOf(
                        Modes.WALK,
                        Modes.WAITING,
                        Modes.VIASTEP,
                        Modes.SCOOTER,
                        Modes.BIKESHARING,
                        Modes.KICKSCOOTER,
                        Modes.CARCHECKIN,
                        Modes.CARSTREETPARK,
                        Modes.RIDESHARINGCHECKIN,
                        Modes.RIDESHARINGCHECKOUT,
                        Modes.FREEFLOATINGVEHICLECHECKOUT,
                        Modes.FREEFLOATINGCAR
                    )

                    is Transport.Poi, is Transport.Step -> false
                }
            }
            paths
                .mapIndexedNotNull { index, path ->
                    try {
                        // paths.getOrNull(index) is the same element as path, so oldPath is this
                        // path itself, not its predecessor; operator detection and conversion both
                        // read the current step.
                        convertPaths(journey, paths.getOrNull(index), path)
                    } catch (e: Exception) {
                        // A step that fails to convert is logged and left out; the rest of the
                        // route stays.
                        Timber.i(e)
                        null
                    }
                }
        }
}

/**
 * Returns the path's own distance if non-zero, else the non-zero distance of the previous ride
 * leg, else the next one, else 0.0. Example: station with 0.0 between a bike leg of 1200.0 and a
 * walk leg gives 1200.0.
 */
private fun fetchDistanceFromPathOrAround(
    currentPath: Journey.Path,
    paths: List<Journey.Path>,
    currentIndex: Int,
): Double {
    return currentPath.distance.takeIf { it != 0.0 }
        ?: paths.getOrNull(currentIndex - 1)?.let { takeIfDistanceRequired(it) }?.distance
        ?: paths.getOrNull(currentIndex + 1)?.let { takeIfDistanceRequired(it) }?.distance
        ?: 0.0
}

/**
 * Only bike-sharing, bike, car and kick-scooter legs with a non-zero distance may lend their
 * distance to a station.
 */
private fun takeIfDistanceRequired(path: Journey.Path): Journey.Path? {
    return path.takeIf {
        (it.transport.innerEquals(Modes.BIKESHARING) ||
                it.transport.innerEquals(Modes.BIKE) ||
                it.transport.innerEquals(Modes.CAR) ||
                it.transport.innerEquals(Modes.KICKSCOOTER)) &&
                it.distance != 0.0
    }
}

/**
 * Returns an operator step when the transport belongs to an operator and one is attached;
 * otherwise falls through to taxi, ad, line or default steps.
 */
private fun convertPaths(
    journeyInfo: Journey,
    oldPath: Journey.Path?,
    path: Journey.Path,
): JourneyItem.Result.Route.Step? {
    val transport = oldPath?.transport
    if (oldPath != null && transport != null) {
        val isAnOperator = when (transport) {
            is Transport.Mode -> transport.mode in operatorModes
            is Transport.Poi -> transport.poi in operatorPois
            is Transport.Step -> false
        }
        // Transports listed in operatorModes but without a branch below (such as CARRENTAL) get a
        // null operator and are converted as ordinary steps.
        if (isAnOperator) {
            val operator = when (transport) {
                is Transport.Mode -> when (transport.mode) {
                    Modes.CARRENTALCHECKIN -> oldPath.carRentalStation?.operator
                    Modes.BIKESHARINGSTATION -> oldPath.bikeSharingStation?.operator
                    Modes.RIDESHARINGCHECKIN -> oldPath.ridesharing?.operator
                    Modes.PRIVATETAXI -> oldPath.rideHailingInformation?.operator
                    Modes.FREEFLOATINGCAR, Modes.FREEFLOATINGVEHICLECHECKIN -> oldPath.freeFloatingVehicleInformation?.operator
                    Modes.PARK -> oldPath.parking?.operator
                    Modes.VTC -> oldPath.vtcInformation?.operator
                    else -> null
                }

                is Transport.Poi -> when (transport.poi) {
                    Poi.KICKSCOOTERSTATION -> oldPath.kickScooterStation?.operator
                    else -> null
                }

                is Transport.Step -> null
            }
            // Without an operator the path is converted like any other step below
            if (operator != null) {
                // A transport with an operator but no branch here returns null, so that step is
                // dropped from the route.
                return when (val transport = oldPath.transport) {
                    is Transport.Mode -> when (transport.mode) {
                        Modes.CARRENTALCHECKIN,
                        Modes.BIKESHARINGSTATION,
                        Modes.PARK,
                        -> toResultOperator(
                            operator,
                            transport.mode,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )

                        Modes.FREEFLOATINGCAR,
                        Modes.FREEFLOATINGVEHICLECHECKIN,
                        -> {
                            val freeFloatingVehicleInformation = oldPath.freeFloatingVehicleInformation
                            // Throws if free-floating information is missing; convertPaths callers
                            // catch it and drop the step.
                            freeFloatingVehicleInformation!!
                            val mode = freeFloatingVehicleInformation.mode
                            // Free-floating steps use the vehicle's own mode and the distance of
                            // path rather than oldPath.
                            toResultOperator(
                                operator,
                                mode,
                                journeyInfo.totalCost,
                                path.distance,
                                null,
                                mode.getFreeFloatingTypeNameRes(),
                            )
                        }

                        Modes.VTC -> {
                            // Throws when VTC information is missing, which drops the step in the
                            // caller.
                            val information = oldPath.vtcInformation!!
                            toVtcOperator(
                                operator,
                                journeyInfo.totalCost,
                                information.serviceName,
                                information.nbSeats,
                                information.waitingTime,
                                oldPath.distance
                            )
                        }

                        Modes.RIDESHARINGCHECKIN -> toRidesharingOperator(
                            operator,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )

                        Modes.PRIVATETAXI -> {
                            val information = oldPath.rideHailingInformation!!
                            toResultOperator(
                                operator,
                                Modes.PRIVATETAXI,
                                journeyInfo.totalCost,
                                oldPath.distance,
                                information.waitingTime,
                            )
                        }

                        else -> null
                    }

                    is Transport.Poi -> when (transport.poi) {
                        Poi.KICKSCOOTERSTATION -> toResultOperator(
                            operator,
                            Modes.KICKSCOOTER,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )
                    }

                    is Transport.Step -> null
                }
            }
        }
    }

    val line = path.vehicleJourney?.line
    val taxiRides = path.taxiRides
    val ridesharingAd = path.ridesharingAd
    return when {

        // Taxi steps need ride offers; without them a taxi path falls through to a Default step.
        path.transport.innerEquals(Modes.PRIVATETAXI) && taxiRides != null ->
            JourneyItem.Result.Route.Step.Taxi(
                taxiRides.maxTime,
                taxiRides.minTime,
                taxiRides.rides.mapNotNull {
                    try {
                        JourneyItem.Result.Route.Step.Taxi.Ride(
                            carDuration = it.carDuration,
                            driver = JourneyItem.Result.Route.Step.Taxi.Driver(
                                association = it.driver.association,
                                city = it.driver.city,
                                name = it.driver.name,
                                phoneNumber = it.driver.phoneNumber,
                            ),
                            waitDuration = it.waitDuration
                        )
                    } catch (error: Exception) {
                        // A malformed ride is logged and skipped; the remaining rides are still
                        // shown.
                        MappingErrorLog.logMappingError(
                            error,
                            Timber.Forest,
                            Journey.Path.Taxi.Ride::class.simpleName ?: "Unknown",
                            it
                        )
                        null
                    }
                },
            )

        // The id is required; a missing id throws and the step is dropped by the caller.
        ridesharingAd != null ->
            JourneyItem.Result.Route.Step.RidesharingAd(
                id = ridesharingAd.id!!,
                driverName = ridesharingAd.driverName,
                iconUri = ridesharingAd.iconUri,
            )

        // Only dynamic ridesharing becomes a DynamicAd; id and iconUri must be present or the step
        // is dropped.
        path.transport.innerEquals(Modes.RIDESHARING) &&
                path.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId ->
            path.ridesharing?.let {
                JourneyItem.Result.Route.Step.DynamicAd(
                    it.id!!,
                    it.driverName,
                    it.iconUri!!,
                    it.departureDate,
                    it.fromId,
                    it.toId
                )
            }

        (path.transport as? Transport.Mode)?.mode in Modes.PUBLIC_TRANSPORT_MODES &&
                line != null ->
            JourneyItem.Result.Route.Step.Line(
                id = line.id,
                number = line.sName,
                color = line.color,
                textColor = line.textColor ?: "FFFFFF",
                imageTimestamp = line.imageTimestamp,
                imageName = line.imageName,
                mode = line.mode,
                modeImageName = line.getModeImageName(),
                disruptions = path.disruptions,
            )

        else -> JourneyItem.Result.Route.Step.Default(
            transport = path.transport,
            distance = path.distance,
            criterion = JourneyItem.Result.Route.Criterion.fromString(journeyInfo.criterion)
        )
    }
}

/**
 * Shared by convertPaths and hasFixedPrice; adding a mode here also makes journeys using it lose
 * the fixed-price flag.
 */
private val operatorModes = listOf(
    Modes.FREEFLOATINGVEHICLECHECKIN,
    Modes.FREEFLOATINGVEHICLECHECKOUT,
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.FREEFLOATINGCAR,
    Modes.VTC,
    Modes.PARK,
    Modes.PRIVATETAXI,
    Modes.KICKSCOOTER,
    Modes.CARRENTAL,
    Modes.CARRENTALCHECKIN,
    Modes.RIDESHARING,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT,
    Modes.BIKESHARINGSTATION,
)

private val operatorPois = listOf(
    Poi.KICKSCOOTERSTATION,
)

// region Mapper

fun JourneyGroup.toSection() =
    JourneyItem.Section(group)

/**
 * Journeys that fail to map are left out of the result rather than failing the container.
 */
fun JourneysContainer.toResultItemResult(): JourneyItem.Result {
    val journeys = mapJourneys(this)
    return JourneyItem.Result(
        id,
        nextStartDate,
        previousArrivalDate,
        from,
        to,
        journeys,
    )
}

private fun mapJourneys(journeysContainer: JourneysContainer) =
    journeysContainer.journeys
        .toMutableList()
        .apply {
            // A journey made only of a single scooter leg is never shown.
            removeAll { journey ->
                journey.paths.size == 1 && journey.paths.any { (it.transport as? Transport.Mode)?.mode == Modes.SCOOTER }
            }
        }
        .mapNotNull {
            try {
                it.toJourney()
            } catch (error: Exception) {
                MappingErrorLog.logMappingError(error, Timber.Forest, Journey::class.simpleName ?: "Unknown", it)
                null
            }
        }

fun Journey.toJourney(): JourneyItem.Result.Route {
    val cost = computeCost()
    val createPaths = createPaths(this)
    val hasFixedPrice = hasFixedPrice()
    return JourneyItem.Result.Route(
        id = id,
        departureDatetime = startDatetime,
        arrivalDatetime = arrivalDatetime,
        totalTime = totalTime,
        totalTimeWalker = totalTimeWalker,
        steps = createPaths,
        totalCost = cost,
        hasFixedPrice = hasFixedPrice,
        pricing = pricing,
        co2Emission = co2,
    )
}

fun JourneyError.toError() =
    JourneyItem.Result.JourneyError(
        type = type,
        code = code,
        message = message
    )

/**
 * A price is fixed only when no leg involves an operator and the fare is not marked as partial.
 */
private fun Journey.hasFixedPrice(): Boolean {
    return paths.none {
        when (val transport = it.transport) {
            is Transport.Mode -> transport.mode in operatorModes
            is Transport.Poi -> transport.poi in operatorPois
            is Transport.Step -> false
        }
    } && pricing?.fareAvailability != Journey.FareAvailability.PARTIAL
}

/**
 * No cost for ridesharing ads or dynamic ridesharing; when a path has its own cost
 * the journey total is used, otherwise the fare informations are summed.
 */
private fun Journey.computeCost(): Int? = when {
    // Ad-based and dynamic ridesharing journeys never show a cost, even when other legs are
    // priced.
    paths.any { it.ridesharingAd != null } -> null
    paths.any { it.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId } -> null
    paths.any { it.cost != null } -> totalCost

    // Example: fare informations costing 150 and 200 give a cost of 350.
    fareAvailability != null -> fareInformations.sumOf { it.cost }
    else -> null
}

private fun toVtcOperator(
    operator: AppNetwork.Operator,
    cost: Int?,
    serviceName: String?,
    nbSeats: Int,
    waitingTime: Int,
    distance: Double,
) = JourneyItem.Result.Route.Step.Operator.Vtc(
    name = operator.name,
    colorResource = operator.primaryColor?.let(::ColorResource) ?: ColorResource(
        Modes.VTC.getColorRes() ?: R.color.networkPrimaryColor
    ),
    iconUri = operator.logoUrl,
    mode = Modes.VTC,
    price = cost,
    nbSeats = nbSeats,
    waitingTime = waitingTime,
    serviceName = serviceName,
    distance = distance
)

private fun toResultOperator(
    operator: AppNetwork.Operator,
    mode: Modes,
    cost: Int?,
    distance: Double,
    waitingTime: Int? = null,
    typeName: Int? = null,
) = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator.name,
    colorResource = operator.primaryColor?.let(::ColorResource) ?: ColorResource(
        mode.getColorRes() ?: R.color.networkPrimaryColor
    ),
    iconUri = operator.logoUrl,
    mode = mode,
    price = cost,
    waitingTime = waitingTime,
    distance = distance,
    typeName = typeName
)

/**
 * The operator may be null here; name and logo fall back to an empty string and the colour to the
 * ridesharing or network colour.
 */
private fun toRidesharingOperator(
    operator: AppNetwork.Operator?,
    cost: Int?,
    distance: Double,
) = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator?.name ?: "",
    colorResource = operator?.primaryColor?.let(::ColorResource) ?: ColorResource(
        Modes.RIDESHARING.getColorRes() ?: R.color.networkPrimaryColor
    ),
    iconUri = operator?.logoUrl ?: "",
    mode = Modes.RIDESHARING,
    price = cost,
    waitingTime = null,
    distance = distance,
    typeName = null
)

// endregion
