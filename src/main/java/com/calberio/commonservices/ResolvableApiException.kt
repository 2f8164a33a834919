/*
 * Exception that carries a Status whose resolution lets the caller launch the fix for the failure
 * and get the outcome back through an Activity result.
 */
package com.calberio.commonservices

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender

class ResolvableApiException(
    override val status: Status
) : ApiException(status) {

    /**
     * Throws IllegalStateException when the status has no resolution, so check
     * status.hasResolution() first.
     */
    val resolution: PendingIntent get() = checkNotNull(status.resolution)

    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        status.startResolutionForResult(activity, requestCode)
    }
}
