/*
 * Models an error payload, with Gson mapping "errorCode" to the Code enum and "description" to
 * free text. Each Code constant is matched by the decimal text of its number, so "-104" gives
 * SERVER_ERROR. isSVDError sorts a parsed code into one of two groups: the five positive codes, or
 * the negative codes together with a null code.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmError(

    @SerializedName("errorCode")
    var code: Code? = null,

    @SerializedName("description")
    var description: String? = null
) {

    /**
     * Returns true for exactly the five positive-valued constants: 101, 110, 120, 121 and 501. It
     * returns false when code is null and for every negative code. Identity comparison works here
     * because each enum constant exists only once.
     */
    fun isSVDError(): Boolean {
        return code === Code.SVD_ERROR_COMMUNICATION_SERVER || code === Code.SVD_ERROR_GENERAL_INITIALISATION || code === Code.SVD_ERROR_TRANSACTION_INITIALISATION || code === Code.SVD_ERROR_AUTHENTIFICATION_AGENT || code === Code.SVD_ERROR_FORCING_END_COMMUNICATION
    }

    /**
     * The sign matters when matching codes. "-121" maps to PERSONNALIZATION_ERROR_FAILED, while
     * "121" maps to SVD_ERROR_AUTHENTIFICATION_AGENT, which isSVDError counts and -121 does not.
     */
    enum class Code(private val value: Int) {
        @SerializedName(value = "-100")
        CONNECTION_UNAVAILABLE(-100),

        @SerializedName(value = "-101")
        SERVER_TIMEOUT(-101),

        @SerializedName(value = "-102")
        CARD_LOST(-102),

        @SerializedName(value = "-103")
        APDU_ERROR(-103),

        @SerializedName(value = "-104")
        SERVER_ERROR(-104),

        @SerializedName(value = "-105")
        CONFIRMATION_ERROR(-105),

        @SerializedName(value = "-106")
        GENERAL_ERROR(-106),

        @SerializedName(value = "-107")
        UNKNOWN_AID(-107),

        @SerializedName(value = "-108")
        LOADING_REFUSAL(-108),

        @SerializedName(value = "-109")
        UNKNOWN_LOAD_ID(-109),

        @SerializedName(value = "-110")
        UNKOWN_PRODUCT(-110),

        @SerializedName(value = "-111")
        INCORRECT_START_DATE(-111),

        @SerializedName(value = "-112")
        INCORRECT_AMOUNT(-112),

        @SerializedName(value = "-113")
        INCORRECT_PARAMETERS(-113),

        @SerializedName(value = "-114")
        TARGET_UNAVAILABLE(-114),

        @SerializedName(value = "-121")
        PERSONNALIZATION_ERROR_FAILED(-121),

        @SerializedName(value = "-122")
        REFUSED_PERSONALIZATION(-122),

        @SerializedName(value = "-123")
        ASSOCIATION_CLIENT_ERROR(-123),

        @SerializedName(value = "101")
        SVD_ERROR_COMMUNICATION_SERVER(101),

        @SerializedName(value = "110")
        SVD_ERROR_GENERAL_INITIALISATION(110),

        @SerializedName(value = "120")
        SVD_ERROR_TRANSACTION_INITIALISATION(120),

        @SerializedName(value = "121")
        SVD_ERROR_AUTHENTIFICATION_AGENT(121),

        @SerializedName(value = "501")
        SVD_ERROR_FORCING_END_COMMUNICATION(501);

        /**
         * Returns the same number that appears in the constant's JSON name, for example -101 for
         * SERVER_TIMEOUT.
         */
        fun getValue(): Int = value
    }
}
