/*
 * Extension functions on Stop that derive accessibility display data from its wheelchairboarding
 * string. getAccessibilityInfoAsText recognises only "YES", returning the wheelchair icon with its
 * caption as spannable text, and an empty string otherwise. getAccessibilityInfoResourceId maps
 * the same four values as the StopArea version to drawables, with -1 for anything else.
 */
package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.core.R.string
import com.calberio.instantbase.model.stop.Stop
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.StringTools

fun Stop.getAccessibilityInfoAsText(): CharSequence {
    if (!TextUtils.isEmpty(wheelchairboarding)) {
        // Values such as "PARTIAL" or "WITH_ASSISTANCE" get no icon here and fall through to the
        // empty string.
        val iconRessource = if (this.wheelchairboarding == "YES") R.drawable.ic_route_wheelchair else -1
        if (iconRessource!=-1) return StringTools.getIconAsSpannableString(
            iconRessource,
            ISApp.getAppContext().getString(string.roadmap_footer_accessibility_caption_wheelchair)
        )
    }
    return ""
}

fun Stop.getAccessibilityInfoResourceId(): Int {
    var resourceId = -1
    if (this.wheelchairboarding != null && !TextUtils.isEmpty(this.wheelchairboarding)) {
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // when.
        val wheelchairboarding = this.wheelchairboarding
        if (wheelchairboarding != null) {
            // An unmatched value such as "NO" leaves the default of -1.
            when (wheelchairboarding) {
                "YES" -> {
                    resourceId = R.drawable.ic_route_wheelchair
                }
                "WITH_ASSISTANCE" -> {
                    resourceId =
                        R.drawable.ic_route_wheelchair_assist
                }
                "WITH_RESERVATION" -> {
                    resourceId =
                        R.drawable.ic_route_wheelchair_assist_resa
                }
                "PARTIAL" -> {
                    resourceId =
                        R.drawable.ic_route_wheelchair_partial
                }
            }
        }
    }
    return resourceId
}
