/*
 * Maps one purchased product from JSON with capitalised keys, each field defaulting to null.
 * Unlike CcmProductDetails, Montant is read as a Double, while Quantite and both validity dates
 * stay unparsed Strings.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmPurchasedProduct(
    @SerializedName("Libelle")
    var libelle: String? = null,
    @SerializedName("Montant")
    var price: Double? = null,
    @SerializedName("Devise")
    var currency: String? = null,
    @SerializedName("Quantite")
    var quantity: String? = null,
    @SerializedName("DateDebutValidite")
    var startValidity: String? =null,
    @SerializedName("DateFinValidite")
    var endValidity: String? =null)
