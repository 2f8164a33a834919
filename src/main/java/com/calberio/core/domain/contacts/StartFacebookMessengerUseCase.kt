/*
 * Opens the given url with ACTION_VIEW, optionally restricted to one package, and only logs a
 * warning when no activity can handle it.
 */
package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber

class StartFacebookMessengerUseCase() {

    operator fun invoke(activity: FragmentActivity, withPackage: Boolean, url: String) {
        Timber.i("Starting facebook messenger url: $url")
        val facebookIntent = Intent(Intent.ACTION_VIEW)
        // When withPackage is false, any app that handles the url may open it.
        if (withPackage) {
            facebookIntent.setPackage("com.facebook.orca")
        }
        facebookIntent.data = Uri.parse(url)
        try {
            activity.startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
