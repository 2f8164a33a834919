/*
 * Opens the dialer prefilled with the given number by building a tel: URI. ACTION_DIAL only fills
 * in the number, so the user still places the call.
 */
package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber

class StartPhoneCallUseCase() {

    operator fun invoke(activity: FragmentActivity, phone: String) {
        Timber.i("Starting a phone call to $phone")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(FILE_PREFIX_TEL + phone)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This is logged as a warning only, and the caller gets no signal that nothing opened.
            Timber.w(Exception("No application found to call $phone"))
        }
    }

    private companion object {
        const val FILE_PREFIX_TEL: String = "tel:"
    }
}
