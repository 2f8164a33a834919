/*
 * Implements the SDK tag delegate so that tracked events become BITag records, which are handed to
 * SendTagsBIUseCase on an IO coroutine. Device id, mode, custom params, user properties and debug
 * setup are forwarded unchanged to DefaultSDKTagDelegate. A single in-memory trackingAllowed flag
 * gates track. The flag is set once at construction from the default delegate's opt-in check, then
 * changed by optIn and optOut, which also persist the opt-out flag to SharedPreferences.
 * isTrackingAllowed exposes the flag to RegisterBIDelegateWorker.
 */
package com.calberio.bicollector

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.calberio.bicollector.usecases.SendTagsBIUseCase
import com.calberio.log.Timber
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delegate that stores the BI tracking tags locally
 */
class BIDelegate(
    private val context: Context,
    val sendTagsBILocal: SendTagsBIUseCase,
    private val defaultSDKTagDelegate: DefaultSDKTagDelegate,
    private val prefs: SharedPreferences
) : SDKTagDelegate {

    /**
     * This is the only state track, isOptedOut and isTrackingAllowed read; init replaces the
     * default true before any call.
     */
    private var trackingAllowed = true

    init {
        // The optOutKey passed here is the same key that optIn and optOut write below.
        trackingAllowed = hasUserChosenOptIn(
            explicitAnswerKey = "com.calberio.tracking.tagManager.didISBIExplicitlyAcceptOrDeny",
            optOutKey = "com.calberio.tracking.tagManager.biOptedOut"
        )
    }

    override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> {
        return defaultSDKTagDelegate.getCustomParams(withInterval)
    }

    override fun getDeviceId(): String? {
        return defaultSDKTagDelegate.getDeviceId()
    }

    override fun getMode(mapped: String?): String? {
        return defaultSDKTagDelegate.getMode(mapped)
    }

    override fun getUserProperties(): Map<String, Any> {
        return defaultSDKTagDelegate.getUserProperties()
    }

    fun hasUserChosenOptIn(explicitAnswerKey: String, optOutKey: String): Boolean {
        return defaultSDKTagDelegate.hasUserChosenOptIn(explicitAnswerKey, optOutKey)
    }

    override fun initDebug(context: Context, enable: Boolean) {
        defaultSDKTagDelegate.initDebug(context, enable)
    }

    override fun isOptedOut(): Boolean {
        // This is the inverse of the flag, so opted out is reported exactly when tracking is
        // disallowed.
        return !trackingAllowed
    }

    fun isTrackingAllowed() = trackingAllowed

    override fun optIn() {
        trackingAllowed = true
        // The core-ktx edit defaults to apply rather than commit, so the in-memory flag changes
        // before the preference reaches disk.
        prefs.edit {
            putBoolean("com.calberio.tracking.tagManager.biOptedOut", false)
        }
    }

    override fun optOut() {
        trackingAllowed = false
        prefs.edit {
            putBoolean("com.calberio.tracking.tagManager.biOptedOut", true)
        }
    }

    override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
        // Events arriving while opted out are dropped, not queued, so nothing is stored for a
        // later opt-in.
        if (!trackingAllowed) return

        // Launch in a separate coroutine, so that the track caller is always non-suspending
        CoroutineScope(Dispatchers.IO).launch {
            // Each tag is flattened to a key and its value's toString, so the original value types
            // are not kept.
            val tag = BITag(
                event,
                tags.map { BIContent(it.key, it.value.toString()) }
            )
            Timber.d("Storing tag for BI $tag")
            // This runs on an IO thread after track has already returned to its caller.
            sendTagsBILocal(tag)
        }
    }

    override fun updateUserProperties(value: Map<String, Any>) {
        defaultSDKTagDelegate.updateUserProperties(value)
    }
}
