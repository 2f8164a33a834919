/*
 * Provides a do-nothing tag delegate. It reports opted out and returns null for mode and device
 * id. It returns empty custom params and user properties, and it ignores tracking, opt changes and
 * debug setup.
 */
package com.calberio.sdktagmanager

import android.content.Context
import android.content.SharedPreferences
import com.calberio.sdktagmanager.tags.ISTag

class DefaultSDKTagDelegate(private val context: Context, private val prefs: SharedPreferences) : SDKTagDelegate {
    override fun getMode(mapped: String?) = null

    override fun getDeviceId() = null

    override fun isOptedOut() = true

    override fun optIn() {
        // no opt in here
    }

    override fun optOut() {
        // no opt out here
    }

    override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
        // nothing to track
    }

    override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> = emptyList()

    override fun initDebug(context: Context, enable: Boolean) {
        // nothing to debug
    }

    override fun getUserProperties(): Map<String, Any> = emptyMap()

    override fun updateUserProperties(value: Map<String, Any>) {
        // nothing to save
    }

    /**
     * Returns true when no privacy choice is recorded. Otherwise it returns true only if the
     * explicit-answer flag is true and the opt-out flag is stored as false. A missing opt-out key
     * counts as opted out.
     */
    fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String) =
        !hasUserChosenPrivacy() || (prefs.getBoolean(explicitAnswerKey, false) && !prefs.getBoolean(optOutKey, true))
}
