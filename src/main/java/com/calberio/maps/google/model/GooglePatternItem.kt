/*
 * Maps model Gap and Dash items to the SDK classes of the same name with the same length. Any
 * other PatternItem subtype throws IllegalStateException.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.PatternItem
import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap

fun com.calberio.maps.model.PatternItem.toGoogle(): PatternItem =
    when (this) {
        is Gap -> com.google.android.gms.maps.model.Gap(length)
        is Dash -> com.google.android.gms.maps.model.Dash(length)
        else -> throw IllegalStateException("Unknown PatternItem : $this")
    }
