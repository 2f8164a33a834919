/*
 * Maps a transaction receipt from JSON via Gson, including id, error code, sale date, status, card
 * data, amount and the distributed products. All fields are nullable with null defaults. The
 * nested Status enum reads the "Statut" string through its SerializedName spellings, and Gson sets
 * an unmatched string to null.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmReceipt(

    @SerializedName("IdTransaction")
    var transactionId: String? = null,

    @SerializedName("CodeErreur")
    var errorCode: String? = null,

    @SerializedName("FinTransaction")
    private var transactionEnd: String? = null,

    @SerializedName("DateVente")
    var purchaseDate: String? = null,

    @SerializedName("Statut")
    var status: Status? = null,

    @SerializedName("NumeroSerieCarte")
    var cardSerialNumber: String? = null,

    @SerializedName("EmetteurCarte")
    private val cardTransmitter: String? = null,

    @SerializedName("Message")
    var optionalMessage: String? = null,

    @SerializedName("Montant")
    var price: Float? = null,

    @SerializedName("TitresDistribues")
    var purchasedProductsArr: List<CcmPurchasedProduct>? = null
) {

    /**
     * Purchase status, as sent in the "Statut" field.
     */
    enum class Status(val value: String) {
        /**
         * Gson accepts "Indefini" or the lowercase "indefini"; value keeps the capitalised form.
         */
        @SerializedName(value = "Indefini", alternate = ["indefini"])
        PENDING_OR_UNDEFINED("Indefini"),

        @SerializedName(value = "Succes", alternate = ["succes"])
        SUCCESS("Succes"),

        @SerializedName(value = "Erreur", alternate = ["erreur"])
        FAILURE("Erreur"),

        /**
         * Accepts exactly "TimeOut", "timeout" or "timeOut"; another casing such as "TIMEOUT"
         * matches no constant.
         */
        @SerializedName(value = "TimeOut", alternate = ["timeout", "timeOut"])
        TIMEOUT("TimeOut"),

        @SerializedName(value = "Annule", alternate = ["annule"])
        CANCELLED("Annule")
    }
}
