/*
 * Builds a mailto intent addressed to one recipient, with a subject taken from the app name. The
 * body holds optional check text, device info and, when a user is given, that user's email, all
 * framed by separator lines. When no activity can take the intent, the failure is logged and a
 * generic error alert is shown instead.
 */
package com.calberio.core.domain.contacts

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.core.R
import com.calberio.core.util.contact.getDeviceInfoForBody
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo

class StartSendContactEmailUseCase() {

    @SuppressLint("StringFormatInvalid")
    operator fun invoke(
        activity: FragmentActivity,
        checkEmailResId: Int,
        address: String,
        loggedUser: UserInfo.Default? = null,
    ) {
        Timber.i("Sending a contact email to $address")
        val resources: Resources = activity.resources
        // The bare mailto: URI targets apps that handle mail links, and the recipient is supplied
        // through EXTRA_EMAIL below.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val appName = resources.getString(R.string.app_name)
        val mailObjectTemplate = resources.getString(R.string.mail_object, "[${appName}]")
        val bodySignature = "\n\n\n\n########################\n\n"
        // An id with no string, such as the -1 the contact picker passes, throws NotFoundException
        // and leaves only the separator.
        val mainContent = try {
            bodySignature + resources.getString(checkEmailResId)
        } catch (e: Resources.NotFoundException) {
            Timber.i("Check email string didn't found")
            bodySignature
        }
        val deviceInfo = getDeviceInfoForBody(
            beginSeparator = false,
            endSeparator = false,
            context = activity
        )
        // With a user, the body becomes separator, check text, device info, a newline, the user
        // email line and then the closing separator.
        val bodyTemplate = mainContent + deviceInfo.let {
            loggedUser?.let {
                val sb = StringBuilder(deviceInfo).append('\n')
                sb.append(resources.getString(R.string.contact_email_user_email, loggedUser.email))
                sb.toString()
            } ?: deviceInfo
        } + "\n\n########################\n"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_SUBJECT, mailObjectTemplate)
        intent.putExtra(Intent.EXTRA_TEXT, bodyTemplate)
        // Any exception from startActivity, not only a missing mail app, leads to the logged
        // warning and the generic error alert.
        runCatching {
            activity.startActivity(intent)
        }.onFailure {
            Timber.w(it)
            activity.alert {
                setTitleResource(R.string.error_generic)
            }.show()
        }
    }
}
