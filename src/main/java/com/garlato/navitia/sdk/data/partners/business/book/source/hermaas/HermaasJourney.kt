/*
 * Gson-mapped journey whose departure and arrival times stay raw strings, plus optional sections;
 * any missing key leaves null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasJourney(
    @SerializedName("departure_date_time") var departureDateTime: String? = null,
    @SerializedName("arrival_date_time") var arrivalDateTime: String? = null,
    @SerializedName("sections") var sectionList: List<HermaasSection>? = null
)
