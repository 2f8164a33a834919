/*
 * Holds one product's details as Gson maps them from JSON with capitalised keys. Every field
 * defaults to null, so a missing key stays null. The nested enum carries the configuration type,
 * next to separate quantity and date configuration objects.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Montant and MontantTVA stay Strings here, so any arithmetic needs parsing first.
 */
data class CcmProductDetails(
    @SerializedName("svdProductId")
    var id: Int ?= null,
    @SerializedName("Libelle")
    var libelle: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Montant")
    var price: String? = null,
    @SerializedName("MontantTVA")
    var vat: String? = null,
    @SerializedName("Devise")
    var currency: String? = null,
    @SerializedName("TypeConfiguration")
    var typeConfiguration: TypeConfiguration? = null,
    @SerializedName("ConfigurationQuantites")
    var quantityAvailable: CcmConfigurationQuantities? = null,
    @SerializedName("ConfigurationDates")
    var dateConfiguration: CcmConfigurationDates? = null) {

    /**
     * Gson accepts the capitalised or lowercase JSON name when reading and writes the capitalised
     * one. An unmatched string reads as null. value repeats that name for use in code.
     */
    enum class TypeConfiguration(val value: String) {
        @SerializedName(value = "Aucune", alternate = ["aucune"])
        NO_CONFIGURATION("Aucune"),
        @SerializedName(value = "Dates", alternate = ["dates"])
        DATE_CONFIGURATION("Dates"),
        @SerializedName(value = "Quantites", alternate = ["quantites"])
        QUANTITY_CONFIGURATION("Quantites");
    }
}
