/*
 * Converts the app's bitmap descriptor into a Google Maps descriptor, returning any failure as a
 * Result instead of throwing.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.BitmapDescriptor

object GoogleBitmapDescriptorFactory {
    fun toGoogle(bitmapDescriptor: BitmapDescriptor): Result<com.google.android.gms.maps.model.BitmapDescriptor> =
        runCatching {
            when {
                // A bitmap wins over a resource id when both are set, and having neither gives a
                // failed Result.
                bitmapDescriptor.bitmap != null -> BitmapDescriptorFactory.fromBitmap(bitmapDescriptor.bitmap!!)
                bitmapDescriptor.vectorResId != null -> BitmapDescriptorFactory.fromResource(bitmapDescriptor.vectorResId!!)
                else -> error("bitmapDescriptor value could not be resolved")
            }
        }
}
