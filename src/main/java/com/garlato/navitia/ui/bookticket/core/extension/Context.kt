/*
 * Extension helpers that let code holding any Context check runtime permissions, open this app's
 * system settings page, and build toasts. Each function stands alone, with no shared state and no
 * required call order.
 */
package com.garlato.navitia.ui.bookticket.core.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Check if the given permissions are granted.
 */
internal fun Context.permissionsGranted(vararg permissions: String): Boolean {
    // Stops at the first permission that is not granted, so an empty argument list falls through
    // and counts as granted.
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }

    return true
}

/**
 * Start the app details activity
 */
internal fun Context.startInstalledAppDetailsActivity() {
    // The "package:" URI aims the settings screen at this app rather than at a list of apps.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
        addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK is needed because the receiver may not be an Activity; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and recents.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }

    startActivity(intent)
}

/**
 * Make a toast with resources.
 */
internal fun Context.toast(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_SHORT, show: Boolean = true): Toast {
    // Returns the Toast even when show is false, so the caller can show it later.
    return Toast.makeText(this, messageResId, duration).apply {
        if (show) {
            show()
        }
    }
}

/**
 * Make a toast with message.
 */
internal fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT, show: Boolean = true): Toast {
    return Toast.makeText(this, message, duration).apply {
        if (show) {
            show()
        }
    }
}
