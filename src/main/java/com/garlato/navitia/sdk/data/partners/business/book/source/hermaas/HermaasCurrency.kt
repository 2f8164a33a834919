/*
 * Gson model of a currency with its ISO code and sign, both nullable.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasCurrency (
	@SerializedName("iso_code") var isoCode: String? = null,
	@SerializedName("sign") var sign: String? = null
)
