/*
 * Passes SDKTagManager.track a block that sets chapters through the xiti builder, and Recorder
 * delegates capture each resulting hit. Page hits go to the delegate in the first constructor
 * slot. A hit whose chapter1 is BILLETIQUE goes to the second slot instead. The remaining four
 * slots are null here.
 */
package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.ISTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Screens tag their pages through SDKTagManager, which hands each hit to the right collector. */
class SDKTagManagerTest {

    /**
     * Every member is a no-op or returns a fixed value, except track, which stores the hit for the
     * assertions.
     */
    private class Recorder : SDKTagDelegate {
        /**
         * Each entry holds the event name, the hit type and the tags, in call order.
         */
        val hits = mutableListOf<Triple<String, String?, List<ISTag<*>>>>()
        override fun optOut() {}
        override fun optIn() {}
        override fun isOptedOut() = false
        override fun getMode(mapped: String?) = mapped
        override fun getDeviceId() = null
        override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
            hits += Triple(event, type, tags)
        }
        override fun getCustomParams(withInterval: Boolean) = emptyList<ISTag<*>>()
        override fun initDebug(context: Context, enable: Boolean) {}
        override fun getUserProperties() = emptyMap<String, Any>()
        override fun updateUserProperties(value: Map<String, Any>) {}
    }

    @Test
    fun pageHitCarriesItsChaptersInOrder() {
        val xiti = Recorder()
        // page() marks the hit as a page view, which gives TYPE_PAGE as its type.
        SDKTagManager(xiti, null, null, null, null, null).track("detail") {
            xiti {
                chapter1 = XitiChapters.ROUTE.value
                chapter2 = XitiChapters.RESULT.value
                page()
            }
        }
        // single() fails if track recorded no hit or more than one.
        val (event, type, tags) = xiti.hits.single()
        assertEquals("detail", event)
        assertEquals(XitiEvents.TYPE_PAGE.value, type)
        // The tags hold just the two chapters, chapter 1 before chapter 2.
        assertEquals(
            listOf(
                BaseTag(XitiChapters.CHAPTER_1.value, XitiChapters.ROUTE.value),
                BaseTag(XitiChapters.CHAPTER_2.value, XitiChapters.RESULT.value),
            ),
            tags,
        )
    }

    @Test
    fun ticketingHitsGoOnlyToTheTicketingCollector() {
        val xiti = Recorder()
        val ticketing = Recorder()
        // page() is not called here, yet one hit reaches the ticketing recorder.
        SDKTagManager(xiti, ticketing, null, null, null, null).track("buy") {
            xiti { chapter1 = XitiChapters.BILLETIQUE.value }
        }
        assertTrue(xiti.hits.isEmpty())
        assertEquals("buy", ticketing.hits.single().first)
    }
}
