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
