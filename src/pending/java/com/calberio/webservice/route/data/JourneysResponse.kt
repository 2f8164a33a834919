package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson can use. A
 * field missing from the JSON therefore keeps its default, such as false or an empty list. An
 * explicit JSON null still overwrites it, even on a non-null type.
 */
data class JourneysResponse(
    @SerializedName("estimatedResults")
    val estimatedResults: Boolean = false,
    @SerializedName("groups")
    val groups: List<Group> = emptyList(),
    @SerializedName("errors")
    val errors: List<Error> = emptyList()
) {

    /**
     * All three fields are nullable. An error entry may carry any subset of type, code and
     * message.
     */
    data class Error(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null
    )

    /**
     * Unlike the other classes, some of these properties have no default, so there is no
     * no-argument constructor. Gson then builds the object without running any constructor. If
     * "errors" or "results" is absent, the non-null property holds null at runtime, and reading it
     * fails only at first use.
     */
    data class Group(
        @SerializedName("name")
        val name: String?,
        @SerializedName("display")
        val display: Boolean?,
        @SerializedName("errors")
        val errors: List<Error>,
        @SerializedName("results")
        val results: ResultJourney
    ) {
        /**
         * This holds one group's outcome. Failure is reported here by errorcode and
         * errormessagefr, alongside the group-level and response-level error lists. The date
         * fields come both as raw strings and as ISO 8601 variants.
         */
        data class ResultJourney(
            @SerializedName("journeys_id")
            val journeysId: String? = null,
            @SerializedName("timestamp")
            val timestamp: String? = null,
            @SerializedName("journeycount")
            val journeycount: Int? = null,
            @SerializedName("errorcode")
            val errorcode: Int? = null,
            @SerializedName("errormessagefr")
            val errormessagefr: String? = null,
            @SerializedName("nextStartDate")
            val nextStartDate: String? = null,
            @SerializedName("nextStartDateIso8601")
            val nextStartDateIso8601: String? = null,
            @SerializedName("previousArrivalDate")
            val previousArrivalDate: String? = null,
            @SerializedName("previousArrivalDateIso8601")
            val previousArrivalDateIso8601: String? = null,
            @SerializedName("from")
            val from: StopPointResponse? = null,
            @SerializedName("to")
            val to: StopPointResponse? = null,
            @SerializedName("journeys")
            val journeys: List<Journey> = emptyList()
        ) {
            /**
             * Everything here is optional and nothing is parsed. Times, durations and CO2 figures
             * stay exactly as the server sent them, and the partners list keeps untyped Gson
             * values.
             */
            data class Journey(
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("origin")
                val origin: String? = null,
                @SerializedName("realstartdatetime")
                val realstartdatetime: String? = null,
                @SerializedName("realStartDateTimeIso8601")
                val realStartDateTimeIso8601: String? = null,
                @SerializedName("arrivaldatetime")
                val arrivaldatetime: String? = null,
                @SerializedName("arrivalDateTimeIso8601")
                val arrivalDateTimeIso8601: String? = null,
                @SerializedName("totaltime")
                val totaltime: Int? = null,
                @SerializedName("totaltimewalker")
                val totaltimewalker: Int? = null,
                @SerializedName("totaldistancewalker")
                val totaldistancewalker: Int? = null,
                @SerializedName("co2")
                val co2: String? = null,
                @SerializedName("carco2")
                val carco2: String? = null,
                @SerializedName("carPrice")
                val carPrice: Int? = null,
                @SerializedName("changescount")
                val changescount: Int? = null,
                @SerializedName("farezone")
                val fareZone: String? = null,
                @SerializedName("fareAvailability")
                val fareAvailability: String? = null,
                @SerializedName("fareinformations")
                val fareinformations: List<FareInformation> = emptyList(),
                @SerializedName("criterion")
                val criterion: String? = null,
                @SerializedName("score")
                val score: Score? = null,
                @SerializedName("paths")
                val paths: List<Path> = emptyList(),
                @SerializedName("totalcost")
                val totalcost: Int? = null,
                @SerializedName("ridesharingOperator")
                val ridesharingOperator: String? = null,
                @SerializedName("modes")
                val modes: List<String> = emptyList(),
                @SerializedName("partners")
                val partners: List<Any> = emptyList(),
                @SerializedName("pricing")
                val pricing: PricingResponse? = null,
                @SerializedName("journeySummaryCode")
                val summaryCode: String? = null
            ) {
                // This is a separate class so that a missing "score" object (null) can be told
                // apart from a score whose value is absent.
                data class Score(
                    @SerializedName("value")
                    val value: Int? = null
                )
            }
        }
    }
}
