/*
 * Extension functions on Context for the clipboard, resource lookups by name, the app's version
 * code, feature flags, and checks on installed packages and running services. isBuiltForProduction
 * builds on getIdentifier, so a missing bool resource reads as false instead of throwing.
 */
@file:JvmName("ContextKt")

package com.`is`.android.sharedextensions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.calberio.log.Timber

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is always stored under the fixed label "label"; only the text varies.
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.getIdentifier(resourceName: String?, defType: String? = "string"): Int? {
    return resourceName?.let {
        // getIdentifier returns 0 when nothing matches, so 0 becomes null and the miss is logged;
        // a null resourceName also yields null.
        val id = resources.getIdentifier(it, defType, packageName).takeIf { id -> id != 0 }
        if (id == null) Timber.d("Resources.NotFoundException : $resourceName")
        id
    }
}

fun Context.getVersionCode(): Long {
    return try {
        packageManager.getPackageInfo(packageName, 0).let {
            // From API 28 the long version code is read; older systems only offer the deprecated
            // int, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package is logged and reported as version 0.
        Timber.w(e); 0L
    }
}

/**
 * A saved boolean, keyed by the resource's full name, overrides the bool resource; when
 * getSharedPrefs gives null, or nothing is saved, the resource value is used.
 */
fun Context.hasFeatureFlag(featureFlag: Int) =
    getSharedPrefs()?.getBoolean(resources.getResourceName(featureFlag), resources.getBoolean(featureFlag)) ?: resources.getBoolean(featureFlag)

fun Context.isBuiltForProduction(): Boolean {
    val builtForProductionId = getIdentifier("built_for_production", "bool")
    return if (builtForProductionId != null) {
        resources.getBoolean(builtForProductionId)
    } else false
}

fun Context.isPackageInstalled(packagename: String?) = try {
    packageManager.getPackageInfo(packagename!!, PackageManager.GET_ACTIVITIES); true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE keeps the running-services list uncapped, and a match is made on the fully
    // qualified class name.
    return (@Suppress("DEPRECATION") manager.getRunningServices(Integer.MAX_VALUE).any {
        service.name == it.service.className
    })
}
