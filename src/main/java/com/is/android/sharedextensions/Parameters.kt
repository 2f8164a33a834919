/*
 * Reads a boolean resource by id from an activity, fragment or context, and returns default only
 * when the receiver itself is null.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

fun Activity?.hasParameter(param: Int, default: Boolean = false): Boolean = this?.resources?.getBoolean(param) ?: default

fun Fragment?.hasParameter(param: Int, default: Boolean = false): Boolean = this?.resources?.getBoolean(param) ?: default

fun Context?.hasParameter(param: Int, default: Boolean = false): Boolean = this?.resources?.getBoolean(param) ?: default
