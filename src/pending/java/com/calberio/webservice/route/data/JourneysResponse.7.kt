package com.calberio.webservice.route.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopPointResponse

@Keep
data class JourneysResponse(
    @SerializedName("result") private val result: ResultResponse? = null
) {
    /**
     * Every parameter has a default, so Gson keeps groups as an empty list when the "journeys" key
     * is absent.
     */
    @Keep
    data class ResultResponse(
        @SerializedName("journeys") val groups: List<Group> = emptyList()
    )

    /**
     * Group has no no-arg constructor because type has no default, so Gson builds it without
     * calling a constructor and skips the Kotlin defaults. A missing services or journeys key
     * leaves that field null despite its non-null type, and available falls to false rather than
     * true. The JSON key "journeys" appears at two levels: here it fills this group's list of
     * ResultJourney, and in ResultResponse it fills the list of groups.
     */
    @Keep
    data class Group(
        @SerializedName("type")
        private val type: String?,
        @SerializedName("icon")
        private val icon: String? = null,
        @SerializedName("available")
        private val available: Boolean = true,
        @SerializedName("services")
        private val services: List<ServiceResponse> = emptyList(),
        @SerializedName("content")
        private val content: String? = null,
        @SerializedName("journeys")
        private val journeys: List<ResultJourney> = emptyList(),
        @SerializedName("harmonizedJourney")
        private val harmonizedJourney: String? = null
    ) {
        /**
         * Every parameter has a default, so missing keys keep their Kotlin defaults. The fields
         * here repeat timing and transfer data that the nested Journey also carries.
         */
        @Keep
        data class ResultJourney(
            @SerializedName("from")
            private val from: StopPointResponse? = null,
            @SerializedName("to")
            private val to: StopPointResponse? = null,
            @SerializedName("duration")
            private val duration: DurationResponse? = null,
            @SerializedName("departureDate")
            private val departureDate: String? = null,
            @SerializedName("arrivalDate")
            private val arrivalDate: String? = null,
            @SerializedName("nbTransfers")
            private val nbTransfers: Number? = null,
            @SerializedName("journeyNote")
            private val journeyNote: JourneyNoteResponse? = null,
            @SerializedName("journey")
            private val journey: Journey? = null
        ) {
            /**
             * status has no default, so Gson creates this class without running its constructor.
             * The empty-list defaults for warnings, forms, notes, journey and rideSharingAds, and
             * isAccessible = false, only hold when those keys are present; otherwise the lists
             * read as null. rideSharingAds reuses the ad type nested under Path.
             */
            @Keep
            data class Journey(
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("icon")
                private val icon: String? = null,
                @SerializedName("warnings")
                private val warnings: List<NotificationResponse> = emptyList(),
                @SerializedName("forms")
                private val forms: List<JourneyNoteResponse> = emptyList(),
                @SerializedName("duration")
                private val duration: DurationResponse? = null,
                @SerializedName("departureDate")
                private val departureDate: String? = null,
                @SerializedName("arrivalDate")
                private val arrivalDate: String? = null,
                @SerializedName("nbTransfers")
                private val nbTransfers: Number? = null,
                @SerializedName("notes")
                private val notes: List<JourneyNoteResponse> = emptyList(),
                @SerializedName("status")
                private val status: String?,
                @SerializedName("journey")
                private val journey: List<Path> = emptyList(),
                @SerializedName("isAccessible")
                private val isAccessible: Boolean = false,
                @SerializedName("rideSharingAds")
                private val rideSharingAds: List<Path.RideSharingAdResponse> = emptyList()
            ) {
                /**
                 * template has no default, so the constructor is bypassed on parsing and absent
                 * keys come out null. That includes provider, whose Object() default is never
                 * applied; when the key is present, Gson fills this Any with a map, list or
                 * primitive, depending on the JSON.
                 */
                @Keep
                data class Path(
                    @SerializedName("template")
                    private val template: String?,
                    @SerializedName("geoPath")
                    private val geoPath: GeoPathResponse? = null,
                    @SerializedName("icon")
                    private val icon: String? = null,
                    @SerializedName("subtitle")
                    private val subtitle: String? = null,
                    @SerializedName("duration")
                    private val duration: Int? = null,
                    @SerializedName("distance")
                    private val distance: Double? = null,
                    @SerializedName("stopPoints")
                    private val stopPoints: List<StopPointResponse> = emptyList(),
                    @SerializedName("namedPathTemplate")
                    private val namedPathTemplate: NamedPathTemplateResponse? = null,
                    @SerializedName("remarks")
                    private val remarks: List<RemarkResponse> = emptyList(),
                    @SerializedName("mode")
                    private val mode: String? = null,
                    @SerializedName("topology")
                    private val topology: String? = null,
                    @SerializedName("activities")
                    private val activities: List<ActivityResponse> = emptyList(),
                    @SerializedName("provider")
                    private val provider: Any = Object(),
                    @SerializedName("rideSharingAdResponse")
                    private val rideSharingAdResponse: JourneysResponse.Group.ResultJourney.Journey.Path.RideSharingAdResponse? = null
                ) {
                    // Every parameter has a default, so Kotlin emits a no-arg constructor that
                    // Gson uses, and the defaults hold for missing keys. The JSON key
                    // "departureTime" lands in nextDepartureDate. The List<Any> fields keep their
                    // raw Gson maps and values rather than typed objects. Address and Rating come
                    // from the core place package's RideSharingAdResponse, a separate class.
                    @Keep
                    data class RideSharingAdResponse(
                        @SerializedName("id")
                        val id: String? = null,
                        @SerializedName("type")
                        private val type: String? = null,
                        @SerializedName("disabled")
                        private val disabled: Int? = null,
                        @SerializedName("user")
                        val user: User? = null,
                        @SerializedName("from")
                        private val from: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                        @SerializedName("to")
                        private val to: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                        @SerializedName("distance")
                        private val distance: Int? = null,
                        @SerializedName("price")
                        private val price: Int? = null,
                        @SerializedName("currency")
                        private val currency: String? = null,
                        @SerializedName("paymentmodes")
                        private val paymentmodes: List<Any> = emptyList(),
                        @SerializedName("duration")
                        private val duration: Int? = null,
                        @SerializedName("walkDuration")
                        private val walkDuration: Int? = null,
                        @SerializedName("departureTime")
                        private val nextDepartureDate: String? = null,
                        @SerializedName("triptype")
                        private val triptype: String? = null,
                        @SerializedName("createdate")
                        private val createdate: String? = null,
                        @SerializedName("outwardmindeparturedate")
                        private val outwardmindeparturedate: String? = null,
                        @SerializedName("outwardmaxdeparturedate")
                        private val outwardmaxdeparturedate: String? = null,
                        @SerializedName("calendars")
                        private val calendarResponses: List<Any> = emptyList(),
                        @SerializedName("outwardsteps")
                        private val outwardsteps: List<Any> = emptyList(),
                        @SerializedName("returnsteps")
                        private val returnsteps: List<Any> = emptyList(),
                        @SerializedName("comment")
                        private val comment: String? = null
                    ) {
                        // Gson fills these non-null Strings by reflection, so an absent id, alias
                        // or imageUrl leaves a null in a non-null property, which fails on first
                        // use from Kotlin.
                        @Keep
                        data class User(
                            @SerializedName("id")
                            var id: String,
                            @SerializedName("alias")
                            var alias: String,
                            @SerializedName("imageUrl")
                            var imageUrl: String,
                            @SerializedName("rating")
                            private var rating: com.calberio.webservice.core.data.place.RideSharingAdResponse.Rating? = null
                        )
                    }
                }
            }
        }
    }
}
