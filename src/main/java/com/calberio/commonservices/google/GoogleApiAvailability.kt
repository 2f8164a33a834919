/*
 * Implements ApiAvailability by forwarding each call to the Play Services GoogleApiAvailability
 * singleton. It converts between this module's ConnectionResult and the Google form on the way in
 * and out.
 */
package com.calberio.commonservices.google

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult

class GoogleApiAvailability : ApiAvailability {

    /**
     * Lazy, so the singleton is fetched only on first use and not when this object is created.
     */
    private val delegate by lazy {
        com.google.android.gms.common.GoogleApiAvailability.getInstance()
    }

    override fun areServicesAvailable(context: Context): ConnectionResult {
        // The integer code from Play Services is mapped with toModel before it is returned.
        return delegate.isGooglePlayServicesAvailable(context).toModel()
    }

    override fun getErrorDialog(activity: Activity, error: ConnectionResult, requestCode: Int): Dialog? {
        return delegate.getErrorDialog(activity, error.toGoogle(), requestCode)
    }

    override fun isUserResolvableError(error: ConnectionResult): Boolean {
        return delegate.isUserResolvableError(error.toGoogle())
    }

}
