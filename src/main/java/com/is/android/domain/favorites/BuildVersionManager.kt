package com.`is`.android.domain.favorites

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager

/**
 * Remembers which build of the app last ran, to tell a first run after an update from the others.
 */
class BuildVersionManager private constructor(private val context: Context) {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Stores the running build's version code; true when a different (older) build ran before,
     * false on the first install and on later runs of the same build.
     */
    fun onUpgrade(): Boolean {
        val current = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        val previous = prefs.getLong(PREF_LAST_VERSION_CODE, NO_VERSION)
        if (previous != current) prefs.edit().putLong(PREF_LAST_VERSION_CODE, current).apply()
        return previous != NO_VERSION && previous < current
    }

    companion object {
        private const val PREF_LAST_VERSION_CODE = "build_version_manager_last_version_code"
        private const val NO_VERSION = -1L

        @SuppressLint("StaticFieldLeak") // holds the application context only
        @Volatile
        private var instance: BuildVersionManager? = null

        @JvmStatic
        fun getInstance(context: Context): BuildVersionManager =
            instance ?: synchronized(this) {
                instance ?: BuildVersionManager(context.applicationContext).also { instance = it }
            }
    }
}
