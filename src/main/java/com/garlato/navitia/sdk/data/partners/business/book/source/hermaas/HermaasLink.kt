/*
 * Gson-mapped id and type pair; either value stays null when its key is absent.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasLink(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null)
