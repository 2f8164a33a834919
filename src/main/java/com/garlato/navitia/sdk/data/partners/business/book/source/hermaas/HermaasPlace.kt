/*
 * Gson-mapped place with an id and a name, both null when absent.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasPlace(
        @SerializedName("id") var id: String? = null,
        @SerializedName("name") var name: String? = null
)
