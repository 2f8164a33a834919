/*
 * Wraps runtime permission checks and single-permission requests. A check is true only when the
 * platform reports PERMISSION_GRANTED, and a request's outcome returns to the activity under
 * requestCode.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED

fun Context.hasNotPermission(permission: String): Boolean = !hasPermission(permission)

fun Activity.requestPermission(permission: String, requestCode: Int) =
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
