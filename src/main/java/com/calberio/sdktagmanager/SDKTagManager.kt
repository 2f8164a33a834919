/*
 * Sends analytics calls to up to six optional delegates and skips any that are null. For tracking
 * and user-property updates, the caller's block first configures a TrackBuilder or
 * UserPropertiesBuilder, and then that builder dispatches to the delegates passed to it. Mode and
 * custom params come only from xitiDelegate. Debug setup reaches only the two xiti delegates,
 * while optOut reaches all six.
 */
package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.tags.ISTag

class SDKTagManager(
    val xitiDelegate: SDKTagDelegate?,
    private val xitiTicketingDelegate: SDKTagDelegate?,
    val mixpanelDelegate: SDKTagDelegate?,
    val biDelegate: SDKTagDelegate?,
    val batchDelegate: SDKTagDelegate?,
    val wootricDelegate: SDKTagDelegate?
) {
    /**
     * Starts as a listener that does nothing and is handed to each TrackBuilder.
     */
    private var onEventSentListener: (String, String, Map<String, Any?>, Boolean) -> Unit = { _, _, _, _ -> }

    val customParams: List<ISTag<*>> get() = xitiDelegate?.getCustomParams(false).orEmpty()

    /**
     * Returns the text after the first colon, so "a:b:c" gives "b:c". Null input or a string with
     * no colon gives null.
     */
    fun getMainLine(subLine: String?): String? {
        return subLine?.indexOf(':')
            ?.takeIf { it != -1 }
            ?.let { subLine.substring(it + 1) }
    }

    fun getMainLineOrEmpty(subLine: String?) = getMainLine(subLine) ?: ""

    fun getMode(mapped: String?): String? = xitiDelegate?.getMode(mapped)

    fun initDebug(context: Context, enable: Boolean) {
        xitiDelegate?.initDebug(context, enable)
        xitiTicketingDelegate?.initDebug(context, enable)
    }

    fun optOut() {
        batchDelegate?.optOut()
        biDelegate?.optOut()
        xitiDelegate?.optOut()
        xitiTicketingDelegate?.optOut()
        mixpanelDelegate?.optOut()
        wootricDelegate?.optOut()
    }

    fun track(block: TrackBuilder.() -> Unit) {
        // Tracks with an empty event name.
        track("", block)
    }

    fun updateUserProperties(value: Map<String, Any>, block: UserPropertiesBuilder.() -> Unit) {
        with(UserPropertiesBuilder(value)) {
            block()
            // Only the mixpanel and batch delegates receive user properties.
            updateUserProperties(mixpanelDelegate, batchDelegate)
        }
    }

    fun track(event: String, block: TrackBuilder.() -> Unit) {
        with(TrackBuilder(event, onEventSentListener)) {
            block()
            executeTracking(
                xitiDelegate,
                xitiTicketingDelegate,
                mixpanelDelegate,
                biDelegate,
                batchDelegate,
                wootricDelegate
            )
        }
    }

    companion object
}
