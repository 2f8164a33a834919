package com.calberio.maps.model

import android.graphics.Bitmap

/**
 * An image for a marker: either a bitmap or a drawable resource id.
 */
class BitmapDescriptor internal constructor(
    val bitmap: Bitmap? = null,
    val vectorResId: Int? = null,
)
