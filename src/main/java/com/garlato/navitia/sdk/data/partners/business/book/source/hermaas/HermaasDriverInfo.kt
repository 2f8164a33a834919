/*
 * Gson model of a driver's id, name and phone, each nullable and defaulting to null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasDriverInfo (
	@SerializedName("id")	var id: String? = null,
	@SerializedName("name") var name: String? = null,
	@SerializedName("phone") var phone: String? = null
)
