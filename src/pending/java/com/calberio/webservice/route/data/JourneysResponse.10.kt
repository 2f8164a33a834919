package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * With the no-arg constructor from the defaults, a response without "result" gives an empty groups
 * list.
 */
class JourneysResponse(
	@SerializedName("result") val groups: List<Group> = emptyList()
) {

	class Group(
		@SerializedName("name") private val name: String?
	) {
        class ResultJourney(@SerializedName("journey") private val journeys: List<Journey> = emptyList()) {

            /**
             * This class has no no-arg constructor, so Gson builds it without running the
             * constructor. If "fareinformations" is missing, the field is null despite its
             * non-null type.
             */
            class Journey(

                @SerializedName("totalcost") private val totalcost: Int?,
                @SerializedName("fareAvailability") private val fareAvailability: String?,
                @SerializedName("score") private val score: Score?,
                @SerializedName("fareinformations") val fareinformations: List<FareInformation>,

            ) {
                class Path(
                    @SerializedName(alternate = ["operatorId"], value = "operatorid") private val operatorId: String?,
                    @SerializedName("via") private val via: Via?,
                ) {

                    data class Via(
                        @SerializedName("code") val code: Int? = null,
                        @SerializedName("name") val name: String? = null
                    )


                    /**
                     * These non-null Strings are not checked by Gson. Missing keys leave them
                     * null.
                     */
                    data class WalkPath(
                        @SerializedName("mode") private var mode: String,
                        @SerializedName("origin") private var origin: String,
                        @SerializedName("shape") private var shape: String
                    )

                    /**
                     * Every parameter has a default, so Kotlin generates a no-arg constructor that
                     * Gson uses, and absent keys keep these defaults, such as 0 for waitingTime
                     * and nbSeats.
                     */
                    data class VtcInformation(
                        @SerializedName(alternate = ["operatorId"], value = "operatorid") val operatorId: String? = null,
                        @SerializedName("serviceName") val serviceName: String? = null,
                        @SerializedName("waitingTime") val waitingTime: Int = 0,
                        @SerializedName("bookingLink") val bookingLink: String? = null,
                        @SerializedName("nbSeats") val nbSeats: Int = 0,
                    )

                }

                data class PricingInformationResponse(
                    @SerializedName("title") val title: String? = null,
                    @SerializedName("description") val description: String? = null,
                    @SerializedName("link") val link :LinkResponse? = null,
                ){
                    data class LinkResponse(
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("label") val label: String? = null,
                    )
                }

                data class Score(
                    @SerializedName("value") val value: Int? = null
                )

                /**
                 * Since all parameters have defaults, a missing "displayFareDetails" reads as
                 * true, and missing lists read as empty rather than null.
                 */
                data class PricingResponse(
                    @SerializedName("totalcost") val totalcost: Int? = null,
                    @SerializedName("currency") val currency: String? = null,
                    @SerializedName("fareAvailability") val fareAvailability: String? = null,
                    @SerializedName("fareinformations") val fareinformations: List<FareInformation> = emptyList(),
                    @SerializedName("pricingInformation") val pricingInformation: PricingInformationResponse? = null,
                    @SerializedName("fareSubscriptionCoverage") val fareSubscriptionCoverage: String? = null,
                    @SerializedName("fareLabels") val fareLabels: List<String> = emptyList(),
                    @SerializedName("displayFareDetails") val displayFareDetails: Boolean = true,
                    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                )
     

            }
        }
    }
}
