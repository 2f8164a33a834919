/*
 * Declares how callers check whether the device's services are available and turn a failed
 * ConnectionResult into a user-facing error dialog.
 */
package com.calberio.commonservices

import android.app.Activity
import android.app.Dialog
import android.content.Context

interface ApiAvailability {

    fun areServicesAvailable(context: Context): ConnectionResult

    fun isUserResolvableError(error: ConnectionResult): Boolean
    fun getErrorDialog(activity: Activity, error: ConnectionResult, requestCode: Int): Dialog?
}
