package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.msp.FleetInfoResponse

/**
 * JourneysResponse is only a namespace for nested response types and declares no fields of its
 * own.
 */
class JourneysResponse {
    class Group(
        @SerializedName("name")
        val name: String
    ) {
        class ResultJourney {
            class Journey(
                @SerializedName("id")
                val id: String?
            ) {
                class Path(
                    @SerializedName("actions")
                    val actions: List<ActionResponse>?,
                    @SerializedName("distance")
                    val distance: Double?,
                    @SerializedName("park")
                    val parking: Parking?,
                    @SerializedName(value = "operatorid", alternate = ["operatorId"])
                    val operatorId: String?
                ) {
                    class KickScooterStationResponse {
                        @SerializedName("access")
                        private val access: String? = null

                        @SerializedName("distance")
                        private val distance = 0

                        @SerializedName("id")
                        val id: String? = null

                        @SerializedName("lat")
                        private val lat = 0.0

                        @SerializedName("lon")
                        private val lon = 0.0

                        @SerializedName("name")
                        val name: String? = null

                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null

                        @SerializedName("status")
                        private val status: String? = null

                        @SerializedName("walkPath")
                        private val walkPath: WalkPath? = null

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is KickScooterStationResponse) return false

                            if (access != other.access) return false
                            if (distance != other.distance) return false
                            if (id != other.id) return false
                            // Doubles are compared with compareTo rather than != so the result
                            // agrees with Double.hashCode: NaN equals NaN, and 0.0 differs from
                            // -0.0.
                            if (lat.compareTo(other.lat) != 0) return false
                            if (lon.compareTo(other.lon) != 0) return false
                            if (name != other.name) return false
                            if (operatorId != other.operatorId) return false
                            if (status != other.status) return false
                            if (walkPath != other.walkPath) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            // access.hashCode() resolves to Kotlin's nullable Any?.hashCode(),
                            // which returns 0 for null, so this line does not throw.
                            var result = access.hashCode()
                            // An Int contributes its own value, so for example distance 120 adds
                            // 120 after the running total is multiplied by 31.
                            result = 31 * result + distance
                            // The !! here throws NullPointerException when id is null, so hashCode
                            // fails for a station deserialized without "id" even though equals
                            // accepts it; the same holds for name and walkPath below.
                            result = 31 * result + id!!.hashCode()
                            result = 31 * result + lat.hashCode()
                            result = 31 * result + lon.hashCode()
                            result = 31 * result + name!!.hashCode()
                            result = 31 * result + (operatorId?.hashCode() ?: 0)
                            result = 31 * result + (status?.hashCode() ?: 0)
                            result = 31 * result + walkPath!!.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "KickScooterStationResponse(access=$access, distance=$distance, id=$id, lat=$lat, lon=$lon, name=$name, operatorId=$operatorId, status=$status, walkPath=$walkPath)"
                        }
                    }

                    class Parking {
                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null

                        @SerializedName("id")
                        val id: String? = null

                        @SerializedName("lat")
                        private val lat = 0.0

                        @SerializedName("lon")
                        private val lon = 0.0

                        @SerializedName("name")
                        private val name: String? = null

                        @SerializedName("distance")
                        private val distance: Int? = null

                        @SerializedName("availability")
                        private val availability: Int? = null

                        /**
                         * The key here is the lowercase "availableparks", while ParkingChild uses
                         * "availableParks"; each class reads only its own spelling.
                         */
                        @SerializedName("availableparks")
                        private val availableParks: Int? = null

                        @SerializedName("capacity")
                        private val capacity: Int? = null

                        @SerializedName("access")
                        private val access: String? = null

                        @SerializedName("actions")
                        private val actions: List<ActionResponse>? = null

                        /**
                         * The nested "park" object is a ParkingChild, not a Parking, so the
                         * structure goes only one level deep.
                         */
                        @SerializedName("park")
                        val parkingChild: ParkingChild? = null

                        /**
                         * The list element type is nullable, so entries that are JSON null stay as
                         * null elements.
                         */
                        @SerializedName("alternatives")
                        private val alternatives: List<Parking?>? = null

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Parking) return false

                            if (operatorId != other.operatorId) return false
                            if (id != other.id) return false
                            // compareTo keeps equals in line with Double.hashCode; plain != on
                            // doubles would treat NaN as unequal to itself.
                            if (lat.compareTo(other.lat) != 0) return false
                            if (lon.compareTo(other.lon) != 0) return false
                            if (name != other.name) return false
                            if (distance != other.distance) return false
                            if (availability != other.availability) return false
                            if (availableParks != other.availableParks) return false
                            if (capacity != other.capacity) return false
                            if (access != other.access) return false
                            if (actions != other.actions) return false
                            if (parkingChild != other.parkingChild) return false
                            if (alternatives != other.alternatives) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            // The !! calls on operatorId, id, parkingChild and alternatives throw
                            // NullPointerException when any of them is null, so a Parking missing
                            // one of those JSON fields cannot be put in a HashSet or used as a
                            // HashMap key.
                            var result = operatorId!!.hashCode()
                            result = 31 * result + id!!.hashCode()
                            result = 31 * result + lat.hashCode()
                            result = 31 * result + lon.hashCode()
                            result = 31 * result + (name?.hashCode() ?: 0)
                            // A null Int contributes 0, the same as a stored 0, so the two cases
                            // hash alike; equals still tells them apart.
                            result = 31 * result + (distance ?: 0)
                            result = 31 * result + (availability ?: 0)
                            result = 31 * result + (availableParks ?: 0)
                            result = 31 * result + (capacity ?: 0)
                            result = 31 * result + (access?.hashCode() ?: 0)
                            result = 31 * result + (actions?.hashCode() ?: 0)
                            result = 31 * result + parkingChild!!.hashCode()
                            result = 31 * result + alternatives!!.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "Parking(operatorId=$operatorId, id=$id, lat=$lat, lon=$lon, name=$name, distance=$distance, availability=$availability, availableParks=$availableParks, capacity=$capacity, access=$access, actions=$actions, parkingChild=$parkingChild, alternatives=$alternatives)"
                        }

                        class ParkingChild {
                            @SerializedName(value = "operatorid", alternate = ["operatorId"])
                            val operatorId: String? = null

                            @SerializedName("id")
                            private val id: String? = null

                            @SerializedName("lat")
                            private val lat = 0.0

                            @SerializedName("lon")
                            private val lon = 0.0

                            @SerializedName("name")
                            private val name: String? = null

                            @SerializedName("distance")
                            private val distance: Int? = null

                            @SerializedName("availability")
                            private val availability: Int? = null

                            /**
                             * The key is camel-case "availableParks", unlike the lowercase key in
                             * Parking.
                             */
                            @SerializedName("availableParks")
                            private val availableParks: Int? = null

                            @SerializedName("capacity")
                            private val capacity: Int? = null

                            @SerializedName("access")
                            private val access: String? = null

                            @SerializedName("actions")
                            private val actions: List<ActionResponse>? = null

                            @SerializedName("priceInfo")
                            private val priceInfo: String? = null

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is ParkingChild) return false

                                if (operatorId != other.operatorId) return false
                                if (id != other.id) return false
                                // compareTo keeps equals in line with Double.hashCode; for
                                // example, 0.0 and -0.0 compare unequal here and also hash
                                // differently.
                                if (lat.compareTo(other.lat) != 0) return false
                                if (lon.compareTo(other.lon) != 0) return false
                                if (name != other.name) return false
                                if (distance != other.distance) return false
                                if (availability != other.availability) return false
                                if (availableParks != other.availableParks) return false
                                if (capacity != other.capacity) return false
                                if (access != other.access) return false
                                if (actions != other.actions) return false
                                if (priceInfo != other.priceInfo) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                // The !! calls on operatorId and id throw NullPointerException
                                // when either is null, while equals compares them null-safely.
                                var result = operatorId!!.hashCode()
                                result = 31 * result + id!!.hashCode()
                                result = 31 * result + lat.hashCode()
                                result = 31 * result + lon.hashCode()
                                result = 31 * result + (name?.hashCode() ?: 0)
                                result = 31 * result + (distance ?: 0)
                                result = 31 * result + (availability ?: 0)
                                result = 31 * result + (availableParks ?: 0)
                                result = 31 * result + (capacity ?: 0)
                                result = 31 * result + (access?.hashCode() ?: 0)
                                result = 31 * result + (actions?.hashCode() ?: 0)
                                result = 31 * result + (priceInfo?.hashCode() ?: 0)
                                return result
                            }

                            override fun toString(): String {
                                return "ParkingChild(operatorId=$operatorId, id=$id, lat=$lat, lon=$lon, name=$name, distance=$distance, availability=$availability, availableParks=$availableParks, capacity=$capacity, access=$access, actions=$actions, priceInfo=$priceInfo)"
                            }
                        }
                    }

                    class RideHailingInformation(
                        @field:SerializedName("id")
                        val id: String? = null,
                        @field:SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null,
                        @field:SerializedName("fleetInfo")
                        val fleetInfo: FleetInfoResponse? = null,
                        @field:SerializedName("serviceName")
                        val serviceName: String? = null,
                        @field:SerializedName("waitingTime")
                        val waitingTime: Int = 0,
                        @field:SerializedName("bookingLink")
                        private val bookingLink: String? = null,
                        @field:SerializedName("nbSeats")
                        private val nbSeats: Int = 0
                    ) {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is RideHailingInformation) return false

                            if (id != other.id) return false
                            if (operatorId != other.operatorId) return false
                            if (fleetInfo != other.fleetInfo) return false
                            if (serviceName != other.serviceName) return false
                            if (waitingTime != other.waitingTime) return false
                            if (bookingLink != other.bookingLink) return false
                            if (nbSeats != other.nbSeats) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            // Every nullable field is hashed null-safely here, so hashCode never
                            // throws for this class.
                            var result = id?.hashCode() ?: 0
                            result = 31 * result + (operatorId?.hashCode() ?: 0)
                            result = 31 * result + (fleetInfo?.hashCode() ?: 0)
                            result = 31 * result + (serviceName?.hashCode() ?: 0)
                            result = 31 * result + waitingTime
                            result = 31 * result + (bookingLink?.hashCode() ?: 0)
                            // For a non-null Int, nbSeats.hashCode() is the value itself, so this
                            // step is the same as adding nbSeats directly.
                            result = 31 * result + nbSeats.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "RideHailingInformation(id=$id, operatorId=$operatorId, fleetInfo=$fleetInfo, serviceName=$serviceName, waitingTime=$waitingTime, bookingLink=$bookingLink, nbSeats=$nbSeats)"
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds three integer fields that default to 0, and equals compares all three.
     */
    class Other {
        @SerializedName("additionalProp1")
        val additionalProp1 = 0

        @SerializedName("additionalProp2")
        val additionalProp2 = 0

        @SerializedName("additionalProp3")
        val additionalProp3 = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Other) return false

            if (additionalProp1 != other.additionalProp1) return false
            if (additionalProp2 != other.additionalProp2) return false
            if (additionalProp3 != other.additionalProp3) return false

            return true
        }

        override fun hashCode(): Int {
            // With all three values at 0 the hash is 0; with 1, 2 and 3 it is (1*31+2)*31+3 =
            // 1026.
            var result = additionalProp1
            result = 31 * result + additionalProp2
            result = 31 * result + additionalProp3
            return result
        }

        override fun toString(): String {
            return "Other(additionalProp1=$additionalProp1, additionalProp2=$additionalProp2, additionalProp3=$additionalProp3)"
        }
    }
}
