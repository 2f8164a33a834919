/*
 * Collects per-service tracking builders for one event and later sends them through the matching
 * delegates. Callers first set tags, then call the service methods (xiti, mixpanel, bi, batch,
 * wootric), each of which stores a fresh builder configured by its block. executeTracking then
 * runs each stored builder in a fixed order (xiti, mixpanel, bi, batch, wootric). After each one
 * it reports the sent event to onEventSentListener, even when that service is opted out.
 */
package com.calberio.sdktagmanager

import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.MixpanelEvents
import com.calberio.sdktagmanager.events.WootricEvents
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.trackbuilder.BITrackBuilder
import com.calberio.sdktagmanager.trackbuilder.BatchTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.WootricTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class TrackBuilder(
    private var event: String,
    private val onEventSentListener: (tag: String, event: String, tags: Map<String, Any?>, isOptedOut: Boolean) -> Unit
) {
    /**
     * The JVM setter is renamed because a plain setter would have the same signature as the
     * explicit setTags function and the two would clash.
     */
    @set:JvmName("replaceTags")
    var tags: List<ISTag<*>> = emptyList()
    /**
     * Each of these five fields holds the last builder created for its service, and calling the
     * same service again replaces it. A null field means that service is skipped during
     * executeTracking.
     */
    private var _xiti: XitiTrackBuilder? = null
    private var _mixpanel: MixpanelTrackBuilder? = null
    private var _bi: BITrackBuilder? = null
    private var _batch: BatchTrackBuilder? = null
    private var _wootric: WootricTrackBuilder? = null

    fun xiti(block: XitiTrackBuilder.() -> Unit) {
        xiti(event, block)
    }

    fun xiti(eventName: String, block: XitiTrackBuilder.() -> Unit) {
        // Builders receive the tags list as it is at call time. Calling setTags afterwards
        // reassigns the property but does not change what was already passed, so set the tags
        // before calling the service methods.
        XitiTrackBuilder(eventName, tags).also { _xiti = it }.apply(block)
    }

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun mixpanel(eventName: String, block: MixpanelTrackBuilder.() -> Unit = {}) {
        MixpanelTrackBuilder(eventName, tags).also { _mixpanel = it }.apply(block)
    }

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun bi(block: BITrackBuilder.() -> Unit) {
        // Unlike the other services, BI has no eventName overload and always uses the
        // constructor's event.
        BITrackBuilder(event, tags).also { _bi = it }.apply(block)
    }

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun batch(eventName: String, block: BatchTrackBuilder.() -> Unit = {}) {
        BatchTrackBuilder(eventName, tags).also { _batch = it }.apply(block)
    }

    /**
     * Create a new instantiation of top level object AND sub-level object.
     */
    fun batch(block: BatchTrackBuilder.() -> Unit) {
        BatchTrackBuilder(event, tags).also { _batch = it }.apply(block)
    }

    fun wootric(eventName: WootricEvents) {
        // No tags or block are passed; the Wootric builder only carries the enum value.
        _wootric = WootricTrackBuilder(eventName)
    }

    /**
     * The result is not stored; pass it to setTags to make builders use it.
     */
    fun buildTags(block: ExtrasBuilder.() -> Unit): List<ISTag<*>> =
        ExtrasBuilder().apply(block).build()

    fun setTags(tags: List<ISTag<*>>) {
        this.tags = tags
    }

    // region Call with Events enum
    fun mixpanel(event: MixpanelEvents, block: MixpanelTrackBuilder.() -> Unit = {}) {
        mixpanel(event.value, block)
    }

    fun mixpanel(block: MixpanelTrackBuilder.() -> Unit) {
        mixpanel(this.event, block)
    }

    fun batch(event: BatchEvents, block: BatchTrackBuilder.() -> Unit = {}) {
        batch(event.value, block)
    }

    fun batch(event: Events, block: BatchTrackBuilder.() -> Unit = {}) {
        batch(event.value, block)
    }
    // endregion

    /**
     * Execute every tracking for all services with the right delegate
     */
    internal fun executeTracking(
        xitiDelegate: SDKTagDelegate?,
        xitiTicketingDelegate: SDKTagDelegate?,
        mixPanelDelegate: SDKTagDelegate?,
        biDelegate: SDKTagDelegate?,
        batchDelegate: SDKTagDelegate?,
        wootricDelegate: SDKTagDelegate?,
    ) {
        // A service runs only when both its delegate and its builder are non-null. The ticketing
        // delegate is only consulted when the main xiti delegate is present.
        xitiDelegate?.let { xiti ->
            _xiti?.executeTracking(
                xitiDelegate = xiti,
                xitiTicketingDelegate = xitiTicketingDelegate
            )
            _xiti?.let {
                // Null chapters become empty strings, and a null event is dropped by
                // listOfNotNull. For example, chapter1 "home", chapters 2 and 3 null, event
                // "click" gives "home:::click", while the same chapters with a null event give
                // "home::".
                onEventSentListener(
                    "xiti",
                    listOfNotNull(
                        it.chapter1 ?: "",
                        _xiti?.chapter2 ?: "",
                        _xiti?.chapter3 ?: "",
                        _xiti?.event,
                    ).joinToString(":"),
                    mapOf(
                        "chapter1" to _xiti?.chapter1,
                        "chapter2" to _xiti?.chapter2,
                        "chapter3" to _xiti?.chapter3,
                        *(_xiti?.tags?.map { it.key to it.value } ?: emptyList<Pair<String, Any>>()).toTypedArray(),
                        "xiti_opted_out" to xiti.isOptedOut(),
                    ),
                    xiti.isOptedOut()
                )
            }
        }
        mixPanelDelegate?.let { mixpanel ->
            _mixpanel?.executeTracking(mixpanel)
            _mixpanel?.let {
                onEventSentListener(
                    "mixpanel",
                    it.event ?: "",
                    mapOf(
                        *(_mixpanel?.extras?.map { entry -> entry.key to entry.value } ?: emptyList()).toTypedArray(),
                        "user_properties" to mixpanel.getUserProperties(),
                        "mixpanel_opted_out" to mixpanel.isOptedOut(),
                    ),
                    mixpanel.isOptedOut()
                )
            }
        }
        biDelegate?.let { bi ->
            _bi?.executeTracking(bi)
            _bi?.let {
                onEventSentListener(
                    "bi",
                    it.event ?: "",
                    mapOf(
                        *(_bi?.tags?.map { entry -> entry.key to entry.value } ?: emptyList()).toTypedArray(),
                        "user_properties" to bi.getUserProperties(),
                        "bi_opted_out" to bi.isOptedOut(),
                    ),
                    bi.isOptedOut()
                )
            }
        }
        batchDelegate?.let { batch ->
            _batch?.executeTracking(batch)
            _batch?.let {
                onEventSentListener(
                    "batch",
                    it.event ?: "",
                    mapOf(
                        *(_batch?.tags?.map { entry -> entry.key to entry.value } ?: emptyList()).toTypedArray(),
                        "user_properties" to batch.getUserProperties(),
                        "batch_opted_out" to batch.isOptedOut(),
                    ),
                    batch.isOptedOut()
                )
            }
        }
        wootricDelegate?.let { wootric ->
            _wootric?.executeTracking(wootric)
            _wootric?.let {
                // The enum constant's name is reported, not a string value, and the map holds only
                // the opt-out flag.
                onEventSentListener(
                    "wootric",
                    it.event.name,
                    mapOf(
                        "wootric_opted_out" to wootric.isOptedOut(),
                    ),
                    wootric.isOptedOut()
                )
            }
        }
    }
}
