/*
 * Builds and sends a support email. startCreateEmail starts a mailto ACTION_SENDTO intent with the
 * given recipient and a subject formatted around the bracketed app name. The body is wrapped
 * between separator lines and holds the optional text from checkEmailResId, the device info from
 * getDeviceInfoForBody and the logged user's email when one is given. getDeviceInfoForBody lists
 * the app name, version and build, Android release and SDK level, and manufacturer-model, with
 * optional separators.
 */
package com.calberio.core.util.contact

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.ncapdevi.fragnav.NavigationFragment

fun NavigationFragment.startCreateEmail(@StringRes checkEmailResId: Int, address: String, loggedUser: UserInfo.Default?): Intent {
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    val objectMail: String = String.format(getString(R.string.mail_object), "[" + getString(R.string.app_name) + "]")
    var checkEmailContent = "\n\n\n\n########################\n\n"

    try {
        // A detached fragment gives a null context, so the text is skipped; a missing resource is
        // only logged, and the body then starts with the separator alone.
        val checkContent = context?.getString(checkEmailResId)
        if (checkContent != null)
            checkEmailContent += checkContent
    } catch (e: Resources.NotFoundException) {
        Timber.i("Check email string didn't found")
    }

    // Both separators are off because the separators are added around the whole body further down.
    var bodyMail = getDeviceInfoForBody(false, false, requireContext())
    if (loggedUser != null)
        // The built string replaces bodyMail through also; with no user the body is left
        // unchanged.
        StringBuilder(bodyMail).append('\n')
            .append(getString(R.string.contact_email_user_email, loggedUser.email))
            .toString()
        .also { bodyMail = it }
    bodyMail = checkEmailContent + bodyMail + "\n\n########################\n"

    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, objectMail)
    emailIntent.putExtra(Intent.EXTRA_TEXT, bodyMail)
    startActivity(emailIntent)

    return emailIntent
}

fun getDeviceInfoForBody(beginSeparator: Boolean, endSeparator: Boolean, context: Context): String {

    val deviceInfo: StringBuilder = StringBuilder()
    if (beginSeparator)
        deviceInfo.append("\n\n\n\n########################")

    deviceInfo.append("\n\nApp Name : ")
    deviceInfo.append(context.resources.getString(R.string.app_name))

    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)


        deviceInfo.append("\nApp Version : ")
        deviceInfo.append(packageInfo.versionName)
        deviceInfo.append(" (build ")

        // From API 28 the long version code is used; older levels fall back to the int
        // versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            deviceInfo.append(packageInfo.longVersionCode).append(")")
        else
            deviceInfo.append(packageInfo.versionCode).append(")")
    } catch (e: PackageManager.NameNotFoundException) {
        // If getPackageInfo fails, the whole version line is left out.
        Timber.w(e)
    }

    deviceInfo.append("\nAndroid Version : ")
    deviceInfo.append(Build.VERSION.RELEASE)
    deviceInfo.append(" (").append(Build.VERSION.SDK_INT).append(")")
    deviceInfo.append("\nAndroid Model : ")
    deviceInfo.append(Build.MANUFACTURER).append("-").append(Build.MODEL)

    if (endSeparator)
        deviceInfo.append("\n########################\n")

    return deviceInfo.toString()
}
