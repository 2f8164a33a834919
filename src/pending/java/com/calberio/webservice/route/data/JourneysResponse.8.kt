package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Nested classes only group the response types; they hold no state of their own and any level may
 * be absent in the JSON, leaving its reference null.
 */
class JourneysResponse {
    
    class Group {
        
        @SerializedName("name")
        private val name: String? = null
        
        class ResultJourney {
            
            class Journey {
                @SerializedName("id")
                private val id: String? = null
                
                @SerializedName("origin")
                private val origin: String? = null
                
                class Path {
                    @SerializedName("mode")
                    private val mode: String? = null
                    
                    @SerializedName("actions")
                    private val actions: List<ActionResponse>? = null
                    
                    @SerializedName("distance")
                    private val distance: Double? = null
                    
                    /**
                     * Shape is kept as an opaque string exactly as received; this model neither
                     * decodes nor validates it.
                     */
                    @SerializedName("shape")
                    private val shape: String? = null
                    
                    @SerializedName("origin")
                    private val origin: String? = null
                    
                    /**
                     * Gson accepts either "operatorid" or "operatorId" on input but always writes
                     * "operatorid" when serializing; if both keys appear in one object, the last
                     * one read wins.
                     */
                    @SerializedName(value = "operatorid", alternate = ["operatorId"])
                    private val operatorId: String? = null
                    
                    @SerializedName("secureBikePark")
                    private val secureBikePark: SecureBikeParkWrapper? = null
                    
                    @SerializedName("rideSharingPark")
                    private val rideSharingPark: RideSharingParkWrapper? = null
                    
                    /**
                     * Mirrors the bike-park wrapper for car sharing: the park, the car leg
                     * reaching it, and an access string, all optional so partial payloads still
                     * parse.
                     */
                    data class RideSharingParkWrapper(
                        @SerializedName("access")
                        val access: String? = null,
                        
                        @SerializedName("carPath")
                        val carPath: CarPath? = null,
                        
                        @SerializedName("rideSharingPark")
                        val rideSharingPark: RideSharingPark? = null
                        
                    ) {
                        data class CarPath(
                            @SerializedName("mode") val mode: String? = null,
                            @SerializedName("shape") val shape: String? = null,
                            @SerializedName("origin") val origin: String? = null,
                        )
                        
                        data class RideSharingPark(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("operatorId") val operatorId: String? = null,
                            @SerializedName("capacity") val capacity: Int? = null,
                            @SerializedName("city") val city : String? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                        )
                    }
                    
                    /**
                     * One bike-park option on a path: the park itself, the bike leg leading to it,
                     * and further options of the same shape nested in alternatives, so the
                     * structure can recurse to any depth the response sends.
                     */
                    data class SecureBikeParkWrapper(
                        @SerializedName("distance") private val distance: Int? = null,
                        @SerializedName("secureBikePark") private val secureBikePark: SecureBikePark? = null,
                        @SerializedName("access") private val access: String? = null,
                        @SerializedName("bikePath") private val bikePath: BikePath? = null,
                        @SerializedName("alternatives") private val alternatives: List<SecureBikeParkWrapper>? = emptyList(),
                    ) {
                        data class SecureBikePark(
                            @SerializedName("id") private val id: String? = null,
                            @SerializedName("lat") private val lat: Double? = null,
                            @SerializedName("lon") private val lon: Double? = null,
                            @SerializedName("name") private val name: String? = null,
                            @SerializedName("city") private val city : String? = null,
                            @SerializedName("operatorId") private val operatorId: String? = null,
                            @SerializedName("secureBikeStands") private val secureBikeStands: Int? = null,
                            @SerializedName("coveredBikeStands") private val coveredBikeStands: Int? = null,
                            @SerializedName("subscription") private val subscription: Boolean? = null,
                            @SerializedName("link") private val link: String? = null,
                            @SerializedName("actions") private val actions: List<ActionResponse> = emptyList(),
                        )
                    }
                    
                    data class BikePath(
                        @SerializedName("mode")
                        private val mode: String? = null,
                        @SerializedName("actions")
                        private val actions: List<ActionResponse?>? = null,
                        
                        @SerializedName("shape")
                        private val shape: String? = null,
                        @SerializedName("origin")
                        private val origin: String? = null,
                        @SerializedName(value = "mBikePathDuration", alternate = ["bikePathDuration"])
                        private val bikePathDuration: Long? = null,
                        @SerializedName("totalBikePathDuration")
                        private val totalBikePathDuration: Long? = null,
                        @SerializedName("fare")
                        private val fare: FareResponse? = null,
                        @SerializedName("operatorId")
                        private val operatorId: String? = null
                    )
                }
                
                /**
                 * Every field is private with no accessor shown, so values are reachable only
                 * through data-class features such as toString, equals and copy, or through
                 * reflection.
                 */
                data class FlyPath(
                    @SerializedName("mode")
                    private val mode: String? = null,
                    @SerializedName("shape")
                    private val shape: String? = null,
                    @SerializedName("origin")
                    private val origin: String? = null,
                    @SerializedName("departureairport")
                    private val departureAirport: String? = null,
                    @SerializedName("departureairportcode")
                    private val departureAirportCode: String? = null,
                    @SerializedName("departureairportcity")
                    private val departureAirportCity: String? = null,
                    @SerializedName("airlinecompanyid")
                    private val airlineCompanyId: String? = null,
                    @SerializedName("airlinecompanycode")
                    private val airlineCompanyCode: String? = null,
                    @SerializedName("airlinecompanyname")
                    private val airlineCompanyName: String? = null,
                    @SerializedName("name")
                    private val name: String? = null,
                    @SerializedName("arrivalairport")
                    private val arrivalAirport: String? = null,
                    @SerializedName("arrivalairportcode")
                    private val arrivalAirportCode: String? = null,
                    @SerializedName("arrivalairportcity")
                    private val arrivalAirportCity: String? = null,
                    @SerializedName("direct")
                    private val direct: Boolean? = null,
                    @SerializedName("departuredate")
                    private val departureDate: String? = null,
                    @SerializedName("actions")
                    private val actions: List<ActionResponse?>? = null
                )
                
                data class TrainPath(
                    @SerializedName("departuretrainstation")
                    private val departureTrainStation: String? = null,
                    @SerializedName("departuretrainstationcode")
                    private val departureTrainStationCode: String? = null,
                    @SerializedName("arrivaltrainstation")
                    private val arrivalTrainStation: String? = null,
                    @SerializedName("arrivaltrainstationcode")
                    private val arrivalTrainStationCode: String? = null,
                    @SerializedName("trainstationcategoryname")
                    private val trainStationCategoryName: String? = null,
                    @SerializedName("trainstationfamilyname")
                    private val trainStationFamilyName: String? = null,
                    @SerializedName("line")
                    private val line: String? = null,
                    @SerializedName("operatorcode")
                    private val operatorCode: String? = null,
                    @SerializedName("trainreference")
                    private val trainReference: String? = null,
                    @SerializedName("trainnumber")
                    private val trainNumber: String? = null,
                    @SerializedName("imageuri")
                    private val imageUri: String? = null,
                    @SerializedName("passtime")
                    private val passTime: String? = null
                )
            }
        }
    }
}
