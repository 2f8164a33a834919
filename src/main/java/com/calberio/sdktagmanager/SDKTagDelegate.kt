/*
 * Declares what each analytics backend implements for SDKTagManager: opt state, mode and device id
 * lookup, tagged event tracking, custom params, debug setup and user properties.
 */
package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.tags.ISTag

interface SDKTagDelegate {
    /**
     * Defaults to false, so an implementer that doesn't override it reports no recorded privacy
     * choice.
     */
    fun hasUserChosenPrivacy(): Boolean = false
    fun optOut()
    fun optIn()
    fun isOptedOut(): Boolean
    fun getMode(mapped: String?): String?
    fun getDeviceId(): String?
    fun track(event: String, type: String?, tags: List<ISTag<*>>)
    fun getCustomParams(withInterval: Boolean): List<ISTag<*>>
    fun initDebug(context: Context, enable: Boolean)

    fun getUserProperties(): Map<String, Any>
    fun updateUserProperties(value: Map<String, Any>)
}
