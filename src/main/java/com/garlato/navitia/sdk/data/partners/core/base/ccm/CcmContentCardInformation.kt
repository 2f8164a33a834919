package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Profiles is typed Any, so Gson builds generic maps or lists for it; personalized is nullable, so
 * absent means unknown, not false.
 */
data class CcmContentCardInformation(
        @SerializedName("Adresse")
        /** The address */
        var address: String? = null,
        @SerializedName("NumeroSerie")
        /** The serial number */
        var serialNumber: String? = null,
        @SerializedName("DateFinValidite")
        /** The validity date */
        var endDate: String? = null,
        @SerializedName("Titulaire")
        /** The owner */
        var owner: String? = null,
        @SerializedName("Profiles")
        /** The profiles */
        var profiles: Any? = null,
        @SerializedName("Personnalisee")
        /** Is the card personalized */
        var personalized: Boolean? = null
)
