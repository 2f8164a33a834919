/*
 * Requests the latest Google Maps renderer for an activity and logs which renderer the SDK reports
 * once it is initialized.
 */
package com.calberio.maps.google

import android.app.Activity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.calberio.log.Timber
import com.calberio.maps.DefaultMapsInitializer

class GoogleMapsInitializer : DefaultMapsInitializer, OnMapsSdkInitializedCallback {
    override fun initialize(activity: Activity) {
        // Passes itself as the callback, so onMapsSdkInitialized below receives the result.
        MapsInitializer.initialize(
            activity,
            MapsInitializer.Renderer.LATEST,
            this
        )
    }

    /**
     * Any renderer other than the two listed logs nothing.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) = when (renderer) {
        MapsInitializer.Renderer.LATEST -> Timber.d("New renderer :peepoCheer:")
        MapsInitializer.Renderer.LEGACY -> Timber.d("Legacy renderer :peepoCry:")
        else -> Unit
    }
}
