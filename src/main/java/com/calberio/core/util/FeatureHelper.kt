package com.calberio.core.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

private const val FEATURE_DISABLED = 0
private const val FEATURE_SETTABLE = 1
private const val FEATURE_ENABLED = 2

/**
 * Reads an int field of the app's BuildConfig by name; defaultValue when there is no such field.
 */
fun getAppBuildConfigInt(context: Context, attrName: String, defaultValue: Int): Int =
    try {
        Class.forName(context.packageName + ".BuildConfig").getField(attrName).getInt(null)
    } catch (e: ReflectiveOperationException) {
        defaultValue
    }

/**
 * A feature is on when the app's BuildConfig sets it to 2, or sets it to 1 (settable) and the
 * user turned its preference on. A feature the BuildConfig does not name is on only when
 * defaultValue says so.
 */
fun hasFeature(context: Context, feature: Feature.FeatureInfo, defaultValue: Boolean = false): Boolean =
    when (getAppBuildConfigInt(context, feature.name, if (defaultValue) FEATURE_ENABLED else FEATURE_DISABLED)) {
        FEATURE_SETTABLE -> feature.preferenceName?.let {
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(it, false)
        } ?: false
        FEATURE_ENABLED -> true
        else -> false
    }

@JvmName("contextHasFeature")
fun Context.hasFeature(feature: Feature.FeatureInfo, defaultValue: Boolean = false): Boolean =
    hasFeature(this, feature, defaultValue)

/**
 * The fragment class of that name; throws ClassNotFoundException when the build lacks it.
 */
@Suppress("UNCHECKED_CAST")
fun getRawFragmentWithName(name: String): Class<out Fragment> = Class.forName(name) as Class<out Fragment>

@JvmName("stringGetRawFragmentWithName")
fun String.getRawFragmentWithName(): Class<out Fragment> = getRawFragmentWithName(this)

/**
 * The fragment class of a feature; throws NotLoadedFeatureException when the feature is not in the
 * build.
 */
fun getFragmentWithName(name: String): Class<out Fragment> =
    try {
        getRawFragmentWithName(name)
    } catch (e: ClassNotFoundException) {
        throw NotLoadedFeatureException()
    }

/**
 * The fragment class of that name, or null when the build lacks it.
 */
fun getFragmentWithFullName(name: String): Class<out Fragment>? =
    try {
        getRawFragmentWithName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

@Suppress("UNCHECKED_CAST")
fun getActivityWithName(name: String): Class<out Activity> = Class.forName(name) as Class<out Activity>
