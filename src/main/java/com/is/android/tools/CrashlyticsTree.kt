/*
 * Timber tree that sends the more severe log calls to Firebase Crashlytics. Each call sets
 * priority, tag and message keys, then records the throwable as a non-fatal exception, or logs the
 * message text when there is no throwable.
 */
package com.`is`.android.tools

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calberio.log.Timber

class CrashlyticsTree : Timber.Tree() {
    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE, DEBUG and INFO are dropped here, so only the higher levels reach Crashlytics.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return

        val crashlytics = FirebaseCrashlytics.getInstance()
        // Custom keys are overwritten on every call, so a report carries the values of the last
        // entry logged.
        crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "")
        crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
        if (t != null) {
            crashlytics.recordException(t)
        } else {
            crashlytics.log(message)
        }
    }
}
