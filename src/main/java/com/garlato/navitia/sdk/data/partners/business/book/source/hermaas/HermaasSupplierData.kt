/*
 * Gson model wrapping a single nullable intId read from supplier JSON.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasSupplierData(

    @SerializedName("intId")
    var intId: Int? = null
)
