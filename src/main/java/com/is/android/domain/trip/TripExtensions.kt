/*
 * Turns trip search codes into display values: a criterion code becomes a localized label, and a
 * journey partner id becomes a logo drawable.
 */
package com.`is`.android.domain.trip

import android.content.res.Resources
import com.calberio.core.R.string
import com.calberio.instantbase.model.trip.TripJourneyPartner
import com.`is`.android.ISApp
import com.`is`.android.R

/**
 * Several codes share a label; for example, FASTEST, FASTEST_2 and BIKE_FASTER all give
 * criterion_fastest. Null or unlisted codes return an empty string.
 */
fun getCriteriaToDisplay(criteria: String?): String {
    val context: Resources = ISApp.appContext.resources
    var result = ""
    when (criteria) {
        "FASTEST" -> result = context.getString(string.criterion_fastest)
        "FASTEST_2" -> result = context.getString(string.criterion_fastest)
        "BIKE_RECOMMENDED" -> result = context.getString(string.criterion_bike_recommended)
        "BIKE_FASTER" -> result = context.getString(string.criterion_fastest)
        "BIKE_SAFER" -> result = context.getString(string.criterion_bike_safest)
        "ALTERNATE" -> result = context.getString(string.criterion_alternate)
        "NEAREST" -> result = context.getString(string.criterion_nearest)
        "PEDESTRIAN" -> result = context.getString(string.criterion_pedestrian)
        "CORRESPONDENCE" -> result = context.getString(string.criterion_correspondence)
        "WALKING" -> result = context.getString(string.criterion_walking)
        "MORE_WALKING" -> result = context.getString(string.criterion_more_walking)
    }
    return result
}

/**
 * Matches by substring of id, with the first match winning. Ids matching neither partner return 0,
 * meaning no logo.
 */
fun TripJourneyPartner.getPartnerDrawableRes() = when {
    id.contains("nornetor") -> R.drawable.ic_logo_nornetor
    id.contains("qucit") -> R.drawable.ic_logo_qucit
    else -> 0
}
