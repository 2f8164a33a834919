/*
 * Null-safe readers for the default SharedPreferences of a Context: a null receiver returns the
 * supplied default, or null from getSharedPrefs, without touching preferences. Each typed getter
 * passes its default both to SharedPreferences and to the elvis fallback, so a missing key also
 * yields that default.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

fun Context?.getSharedBool(key: String, default: Boolean = false): Boolean =
	if (this == null) default else PreferenceManager.getDefaultSharedPreferences(this)
		?.getBoolean(key, default)
		?: default

fun Context?.getSharedInt(key: String, default: Int = 0): Int =
	if (this == null) default else PreferenceManager.getDefaultSharedPreferences(this)
		?.getInt(key, default)
		?: default

fun Context?.getSharedPrefs(): SharedPreferences? =
	if (this == null) null else PreferenceManager.getDefaultSharedPreferences(this)

fun Context?.getSharedString(key: String, default: String? = null): String? =
	if (this == null) default else PreferenceManager.getDefaultSharedPreferences(this)
		?.getString(key, default)
		?: default

fun Context?.getSharedStringSet(key: String, default: Set<String> = setOf()): Set<String> =
	if (this == null) default else PreferenceManager.getDefaultSharedPreferences(this)
		?.getStringSet(key, default)
		?: default
