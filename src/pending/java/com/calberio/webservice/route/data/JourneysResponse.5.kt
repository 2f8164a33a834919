package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson uses it, which means keys missing from the JSON keep these defaults instead of ending up
 * null.
 */
class JourneysResponse(
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("groups") val groups: List<Group> = emptyList(),
    @SerializedName("uuid") val uuid_: String? = null,
    @SerializedName("warnings") val warnings: List<Warning> = emptyList()
) {

    class Group @JvmOverloads constructor(
        @SerializedName("description") val description: String? = null,
        @SerializedName("errorType") val errorType: String? = null,
        @SerializedName("items") val groupItems: List<GroupItem> = emptyList(),
        @SerializedName("name") val name: String? = null,
        @SerializedName("notes") val notes: List<String?>? = null
    ) {


        /**
         * This returns the raw group name string. To compare it with BuilderName, use the enum's
         * serialized names ("default", "compact"), not the constant names.
         */
        fun getBuilder(): String? = name

        enum class BuilderName {
            @SerializedName("default")
            DEFAULT,

            @SerializedName("compact")
            COMPACT;

            /**
             * This holds the Kotlin constant name, e.g. "DEFAULT", not the JSON spelling
             * "default". It is a var, so the value is shared and mutable across the whole process.
             */
            var value: String? = name
        }

        /**
         * Because data is typed Any, Gson builds generic structures for it: a JSON object becomes
         * a LinkedTreeMap, an array becomes a List, and every JSON number becomes a Double.
         * Callers must cast or re-parse it themselves.
         */
        class GroupItem(
            @SerializedName("name") val name: String? = null,
            @SerializedName("data") val data: Any? = null
        )

        class ResultJourney(
            @SerializedName("journey") val journey: Journey? = null,
            @SerializedName("paths") val paths: List<Path> = emptyList()
        ) {

            /**
             * Origin is kept as a plain String here. The nested Origin enum is not used to parse
             * it, so unknown values pass through unchanged.
             */
            class Journey @JvmOverloads constructor(
                @SerializedName("arrival") val arrival: String? = null,
                @SerializedName("departure") val departure: String? = null,
                @SerializedName("distance") val distance: Double? = null,
                @SerializedName("duration") val duration: Int? = null,
                @SerializedName("durationString") val durationString: String? = null,
                @SerializedName("id") val id: String? = null,
                @SerializedName("origin") val origin: String? = null
            ) {

                enum class Origin {
                    @SerializedName("LINK")
                    LINK,

                    @SerializedName("MFDP")
                    MFDP,

                    @SerializedName("INTRASHARED")
                    INTRA_SHARED
                }
            }

            /**
             * Some keys here do not match the property names. "carSharingStation" fills carPark,
             * and "alternatives" fills carParks. Keep the JSON names when renaming properties.
             */
            class Path @JvmOverloads constructor(
                @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                @SerializedName("arrivalTime") val arrivalTime: String? = null,
                @SerializedName("bikePath") val bikePath: BikePath? = null,
                @SerializedName("bikePark") val bikePark: BikeParkWrapper? = null,
                @SerializedName("segmentParking") val segmentParking: SegmentParking? = null,
                @SerializedName("bookingInfo") val bookingInfo: BookingInfo? = null,
                @SerializedName("bikeSharingStation") val bikeSharingStation: BikeSharingStation? = null,
                @SerializedName("carSharingStation") val carPark: CarParkWrapper? = null,
                @SerializedName("alternatives") val carParks: List<SecureCarParkWrapper?> = emptyList(),
                @SerializedName(value = "CO2Calculation", alternate = ["CO2"]) val co2Calculation: Double? = null,
                @SerializedName("departureTime") val departureTime: String? = null,
                @SerializedName("distance") val distance: Double? = null,
                @SerializedName("duration") val duration: Int? = null,
                @SerializedName("id") val id: String? = null,
                @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String? = null,
                @SerializedName("origin") val origin: String? = null,
                @SerializedName("mode") val mode: String? = null,
                @SerializedName("shape") val shape: String? = null,
                @SerializedName("transportVehicleName") val transportVehicleName: String? = null
            ) {

                enum class Mode {
                    @SerializedName("walk")
                    WALK,

                    @SerializedName("car")
                    CAR,

                    @SerializedName("bike")
                    BIKE,

                    @SerializedName("train")
                    TRAIN,

                    @SerializedName("tramway")
                    TRAMWAY,

                    @SerializedName("bus")
                    BUS,

                    @SerializedName("metro")
                    METRO,

                    @SerializedName("secureCarSharing")
                    SECURE_CAR_SHARING,

                    @SerializedName("operatingCarSharing")
                    OPERATING_CAR_SHARING,

                    @SerializedName("bikeSharing")
                    BIKE_SHARING;

                }

                enum class Origin {
                    @SerializedName("MFSP")
                    MFSP,

                    @SerializedName("MFDP")
                    MFDP
                }

                // This accessor keeps the lowercase "id" spelling alongside operatorId. Both
                // return the same value.
                fun getOperatorid(): String? = operatorId


                data class BikeParkWrapper(
                    @SerializedName("distance") val distance: Int? = null,
                    @SerializedName("bikePark") val bikePark: BikePark? = null,
                    @SerializedName("access") val access: String? = null,
                    @SerializedName("bikePath") val bikePath: BikePath? = null,
                    @SerializedName("alternatives") val alternatives: List<SecureBikeParkWrapper?>? = emptyList()
                ) {

                    data class BikePark(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("operatorId") val operatorId: String? = null,
                        @SerializedName("capacity") val capacity: Int? = null,
                        @SerializedName("city") val city: String? = null,
                        @SerializedName("covered") val covered: Boolean? = null,
                        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
                    )

                }

                class SecureBikeParkWrapper @JvmOverloads constructor(
                    @SerializedName("duration") val duration: Int? = null,
                    @SerializedName("fee") val fee: Int? = null,
                    @SerializedName("securebikepark") val securebikepark: SecureBikepark? = null,
                    @SerializedName("walkPath") val walkPath: WalkPath? = null
                ) {

                    class SecureBikepark @JvmOverloads constructor(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorid: String? = null,
                        @SerializedName("openingHour") val openingHour: String? = null,
                        @SerializedName("capacity") val capacity: Int? = null,
                        @SerializedName("availableCapacity") val availableCapacity: Int? = null,
                        @SerializedName("type") val type: String? = null,
                        @SerializedName("cctvSystem") val cctvSystem: Boolean? = null,
                        @SerializedName("patrolSystem") val patrolSystem: Boolean? = null,
                        @SerializedName("walkPath") val walkPath: WalkPath? = null,
                        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
                    )

                }
                data class BikePath(
                    @SerializedName("mode") val mode: String? = null,
                    @SerializedName("shape") val shape: String? = null,
                    @SerializedName("origin") val origin: String? = null
                )
                // The JSON can carry either "actions" or "action", and both fill action. Output
                // uses "actions".
                class SegmentParking @JvmOverloads constructor(
                    @SerializedName("alternatives") val alternatives: List<BikeParkWrapper> = emptyList(),
                    @SerializedName(value = "actions", alternate = ["action"]) val action: List<ActionResponse> = emptyList()
                )

                class CarParkWrapper @JvmOverloads constructor(
                    @SerializedName("carPark") val carPark: CarPark? = null,
                    @SerializedName("distanceBetween") val distanceBetween: Int? = null,
                    @SerializedName(value = "actions", alternate = ["action"]) val action: List<ActionResponse> = emptyList()
                ) {

                    class CarPark @JvmOverloads constructor(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("address") val address: String? = null
                    )

                }

                class SecureCarParkWrapper @JvmOverloads constructor(
                    @SerializedName("duration") val duration: Int? = null,
                    @SerializedName("fee") val fee: Int? = null,
                    @SerializedName("carPark") val carPark: SecureCarPark? = null
                ) {

                    class SecureCarPark @JvmOverloads constructor(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorid: String? = null,
                        @SerializedName("address") val address: String? = null
                    )

                }

                class WalkPath @JvmOverloads constructor(
                    @SerializedName("mode") val mode: String? = null,
                    @SerializedName("shape") val shape: String? = null
                )

                data class BookingInfo(
                    @SerializedName("url") val url: String? = null,
                    @SerializedName("phoneNumber") val phoneNumber: String? = null,
                    @SerializedName("message") val message: String? = null,
                    @SerializedName("duration") val duration: Int? = null
                )

                // id, mode, name and walkPath have no defaults, so Kotlin generates no no-argument
                // constructor. Gson then creates the object without running the constructor, which
                // means none of the defaults below are applied. Any absent key leaves its field at
                // the JVM zero value, including null for these non-null types.
                data class BikeSharingStation(
                    @SerializedName("access") private var access: String? = null,
                    @SerializedName("alternatives") private var alternatives: List<Any?> = emptyList(),
                    @SerializedName("distance") private var distance: Int = 0,
                    @SerializedName("id") private var id: String,
                    @SerializedName("lastupdate") private var lastupdate: Any? = null,
                    @SerializedName("lat") private var lat: Double = 0.0,
                    @SerializedName("lon") private var lon: Double = 0.0,
                    @SerializedName("mode") private var mode: String,
                    @SerializedName("name") private var name: String,
                    @SerializedName("operatorid", alternate = ["operatorId"]) private var operatorId: String? = null,
                    @SerializedName("status") private var status: Any? = null,
                    @SerializedName("walkPath") private var walkPath: WalkPath,
                    @SerializedName("bikestands") private var bikeStands: Int = 0,
                    @SerializedName("bikes") private var bikes: Int = 0,
                    @SerializedName("electricalBikes") private var eBikes: Int? = null,
                    @SerializedName("mechanicalBikes") private var mechanicalBikes: Int? = null,
                    @SerializedName("stands") private var stands: Int = 0,
                    @SerializedName("banking") private var banking: Int = 0,
                    @SerializedName("bonus") private var bonus: Int = 0,
                    @SerializedName("availablechance") private var availableChance: Int = 0,
                    @SerializedName("chance") private var chance: BikeSharingStationChance? = null
                ) {

                    // The fields are private vars, so these getters are the only read access from
                    // outside the class. Most fields have no getter at all.
                    fun getChance(): BikeSharingStationChance? = chance

                    // The return type is non-null String. A parsed station whose JSON lacked "id"
                    // still holds null here, so reading it from Kotlin can fail at the call site.
                    fun getId(): String = id

                    fun getName(): String = name

                    fun getOperatorId(): String? = operatorId

                }

                // date and origin have no defaults, so Gson skips the constructor here too.
                // Missing keys leave them null, and a missing "bikes" or "stands" gives 0.0.
                data class BikeSharingStationChance(
                    @SerializedName("date") private var date: String,
                    @SerializedName("bikes") private var bikes: Double = 0.0,
                    @SerializedName("stands") private var stands: Double = 0.0,
                    @SerializedName("origin") private var origin: String
                ) {

                    /**
                     * This is a Double rather than a count, so it can hold fractional values from
                     * the JSON.
                     */
                    fun getBikes(): Double = bikes

                    fun getDate(): String = date

                    fun getOrigin(): String = origin

                    fun getStands(): Double = stands

                }
            }

            /**
             * This enum names the origins a result can come from. It is separate from
             * Journey.Origin and Path.Origin, and each one lists a different set of values.
             */
            enum class Origin {
                @SerializedName("LINK")
                LINK,

                @SerializedName("MFSP")
                MFSP,

                @SerializedName("MFDP")
                MFDP
            }
        }


    }
}
