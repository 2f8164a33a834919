/*
 * Holds one product record that Gson fills from JSON, with every constructor field nullable and
 * defaulting to null, so a missing key simply leaves that field null. The two description
 * properties are declared in the class body instead of the constructor, so data-class equals,
 * hashCode, copy and toString ignore them. Their custom getters run the stored text through
 * withoutHtmlTags on every read, which means the raw value stays in the backing field.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName
import com.garlato.navitia.sdk.engine.toolbox.extension.withoutHtmlTags

/**
 * The price, price_with_tax and tax_rate values are kept as separate Floats, and nothing here
 * derives one from another, so they can disagree.
 */
data class HermaasProduct(
        @SerializedName("id_product")
        var id: Int? = null,

        @SerializedName("supplier_data")
        var supplierData: HermaasSupplierData? = null,

        @SerializedName("price")
        var price: Float? = null,

        @SerializedName("price_with_tax")
        var vatPrice: Float? = null,

        @SerializedName("tax_rate")
        var vat: Float? = null,

        @SerializedName("quantity")
        var quantity: Int? = null,

        @SerializedName("geo_info")
        var geoInfo: HermaasGeoInfo? = null,

        @SerializedName("ticket")
        var ticket: HermaasTicket? = null,

        @SerializedName("ticket_id")
        var ticketId: String? = null,

        @SerializedName("status")
        var status: Int? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("category_name")
        var categoryName: String? = null,

        @SerializedName("custom_type")
        var customType: String? = null,

        @SerializedName("legal_term")
        var legalTerm: String? = null,

        @SerializedName("currency")
        var currency: HermaasCurrency? = null,

        @SerializedName("features")
        var features: HermaasFeatures? = null
)

{

    /**
     * The getter never yields null even though the type is nullable: a null or missing value reads
     * back as an empty string.
     */
    @SerializedName("description_short")
    var descriptionShort: String? = null
        get() = field?.withoutHtmlTags().orEmpty()

    /**
     * Maps the JSON key "description" and follows the same read-time rule as descriptionShort.
     */
    @SerializedName("description")
    var descriptionLong: String? = null
        get() = field?.withoutHtmlTags().orEmpty()
}
