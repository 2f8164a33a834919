/*
 * Compares the installed version code with the one saved by the previous call. When the two
 * differ, it asks FavoritesManager to sync after an update, and it then saves the current code.
 */
package com.`is`.android.domain.favorites

import android.content.Context
import androidx.core.content.edit
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager

/**
 * Notices the first start of a new version of the app: favourites are then synced again, as
 * after an update.
 */
class BuildVersionManager private constructor(private val context: Context) {

    fun onUpgrade() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val versionCode = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        // Defaulting to the current code makes a first run, with nothing saved yet, count as no
        // upgrade.
        val lastVersionCode = preferences.getLong(KEY_LAST_VERSION_CODE, versionCode)
        if (versionCode != lastVersionCode) {
            FavoritesManager.getInstance(context).syncAfterUpdate(false)
        }
        // Saved on every call, so the sync fires once per version change, not on every start.
        preferences.edit { putLong(KEY_LAST_VERSION_CODE, versionCode) }
    }

    companion object {
        private const val KEY_LAST_VERSION_CODE = "KEY_LAST_VERSION_CODE"

        @JvmStatic
        fun getInstance(context: Context) = BuildVersionManager(context.applicationContext)
    }
}
