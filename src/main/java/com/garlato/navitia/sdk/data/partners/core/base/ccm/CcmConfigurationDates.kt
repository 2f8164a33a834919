package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * All dates are kept as raw strings with no parsing or format check, so comparing earliest and
 * latest start dates needs conversion by the caller.
 */
data class CcmConfigurationDates(
        @SerializedName("DateDebutValiditeParDefaut")
        /** The default start date */
        var defaultStartDateValidity: String? = null,
        @SerializedName("DateDebutValiditeMin")
        /** The earliest start date of validity */
        var earliestDateStart: String? = null,
        @SerializedName("DateDebutValiditeMax")
        /** The latest start date of validity */
        var latestDateStart: String? = null,
        @SerializedName("DateDebutValiditeErreur")
        /** The validite date start error */
        var validityDateStartError: String? = null
)
