/*
 * Builds and sends one analytics hit. Callers set the event name, extra tags and up to three
 * chapter levels, and call page() or click() to choose the hit type. executeTracking then records
 * the previous chapter and screen, assembles the tag list and passes it to one of two
 * SDKTagDelegate instances. If neither page() nor click() has run, the type is sent as null.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.RecursiveTag

class XitiTrackBuilder(
    var event: String,
    var tags: List<ISTag<*>>
) {

    private var previousChapter: String? = null
    private var previousLastChapter: String? = null
    private var previousScreen: String? = null
    var type: String? = null
    var isTicketing: Boolean = true
    var chapter1: String? = null
    var chapter2: String? = null
    var chapter3: String? = null
    private var customNames: List<String>? = null

    private fun customNamesToTags(customNames: List<String>?): List<ISTag<*>> {
        val customTags = mutableListOf<ISTag<*>>()
        // Names are numbered from 1, so ["a", "b"] becomes tags "1"="a" and "2"="b", nested under
        // one CUSTOM tag; null names give no tag at all.
        customNames?.forEachIndexed { index, s -> customTags.add(BaseTag((index + 1).toString(), s)) }
        return if (customNames != null) listOf(RecursiveTag(XitiChapters.CUSTOM.value, customTags)) else emptyList()
    }

    fun click() {
        type = XitiEvents.TYPE_EVENT.value
    }

    internal fun executeTracking(xitiDelegate: SDKTagDelegate, xitiTicketingDelegate: SDKTagDelegate?) {

        previousChapter = chapter1 ?: XitiEvents.HOME.value

        // A transverse-route chapter2 leaves the stored last chapter unchanged.
        if (chapter2 != XitiChapters.TRANSVERSE_ROUTE.value) {
            previousLastChapter = chapter2
        }

        previousScreen = "${previousChapter}_$event"

        // Tag order is chapter1, chapter2, chapter3, custom names, then the caller's tags; null
        // chapters are skipped.
        val listTags = (emptyList<ISTag<*>>() +
                (if (chapter1 != null) listOf(BaseTag(XitiChapters.CHAPTER_1.value, chapter1!!)) else emptyList()) +
                (if (chapter2 != null) listOf(BaseTag(XitiChapters.CHAPTER_2.value, chapter2!!)) else emptyList()) +
                (if (chapter3 != null) listOf(BaseTag(XitiChapters.CHAPTER_3.value, chapter3!!)) else emptyList())
                + customNamesToTags(customNames)
                + tags).toList()

        // BILLETIQUE hits go only to the ticketing delegate; when that delegate is null, the hit
        // is not sent anywhere.
        if (chapter1 == XitiChapters.BILLETIQUE.value) {
            xitiTicketingDelegate?.track(event, type, listTags)
        } else
            xitiDelegate.track(event, type, listTags)

        listTags.joinToString()
    }

    fun page() {
        type = XitiEvents.TYPE_PAGE.value
    }
}
