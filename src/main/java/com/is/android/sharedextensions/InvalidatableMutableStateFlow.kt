/*
 * Wraps a non-null MutableStateFlow and reports its value as null once more than timeout has
 * passed since the last write. emit, a successful tryEmit, compareAndSet and the value setter all
 * forward to the backing flow and refresh one shared timestamp, which starts at construction.
 */
package com.`is`.android.sharedextensions

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InvalidatableMutableStateFlow<T>(value: T, private val timeout: Duration = 30.seconds) : MutableStateFlow<T?> {

    private val backingFlow: MutableStateFlow<T> = MutableStateFlow(value)
    private var lastEmission: Long = System.currentTimeMillis()

    override val replayCache: List<T?>
        get() = backingFlow.replayCache
    override val subscriptionCount: StateFlow<Int>
        get() = backingFlow.subscriptionCount

    /**
     * The comparison is strict: with the default 30 s timeout, a read exactly 30 000 ms after a
     * write still counts as live.
     */
    private fun isExpired(): Boolean =
        System.currentTimeMillis() - lastEmission > timeout.inWholeMilliseconds

    /**
     * The timestamp is refreshed whatever the swap returns, except when expect is null and the
     * value has not expired: then false is returned and nothing changes.
     */
    override fun compareAndSet(expect: T?, update: T?): Boolean {
        if (expect == null && !isExpired()) return false
        val r = if (expect == null) {
            // A null expect on an expired flow swaps against whatever value is current, so it
            // always replaces it; a null update throws from !!.
            backingFlow.compareAndSet(backingFlow.value, update!!)
        } else {
            backingFlow.compareAndSet(expect, update!!)
        }
        lastEmission = System.currentTimeMillis()
        return r
    }

    override suspend fun emit(value: T?) {
        backingFlow.emit(value!!)
        lastEmission = System.currentTimeMillis()
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = backingFlow.resetReplayCache()

    override fun tryEmit(value: T?): Boolean {
        // lastEmission is refreshed only when the backing tryEmit reports success.
        val r = backingFlow.tryEmit(value!!)
        if (r) {
            lastEmission = System.currentTimeMillis()
        }
        return r
    }

    override suspend fun collect(collector: FlowCollector<T?>): Nothing {
        // The expiry condition is evaluated once, when collection starts
        backingFlow.flowIf(isExpired()).collect(collector)
        throw Exception("Should never finish")
    }

    override var value: T?
        get() = if (isExpired()) {
            null
        } else {
            backingFlow.value
        }
        set(value) {
            compareAndSet(backingFlow.value, value)
        }
}
