/*
 * Builds the wheelchair icon with its caption as spannable text for a StopPointInfo whose
 * wheelchairBoarding is "YES".
 */
package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.core.R.string
import com.calberio.instantbase.model.aroundme.StopPointInfo
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.StringTools

fun StopPointInfo.getAccessibilityInfoAsText(): CharSequence? {
    if (!TextUtils.isEmpty(wheelchairBoarding)) {
        val iconResource = if (this.wheelchairBoarding == "YES") R.drawable.ic_route_wheelchair else -1
        if (iconResource!=-1) return StringTools.getIconAsSpannableString(iconResource, ISApp.getAppContext().getString(string.roadmap_footer_accessibility_caption_wheelchair))
    }
    // Any other or missing value gives null, where the Stop version returns an empty string.
    return null
}
