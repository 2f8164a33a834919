/*
 * Filters and rate-limits coroutine Flows. The flowIf overloads pass values through only while a
 * condition holds, whether that condition is a fixed Boolean, a lambda or another Flow.
 * throttleLatest spaces out emissions with a delay.
 */
package com.`is`.android.sharedextensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

/**
 * The condition is captured once. The flow emits a single Unit when it is true and completes empty
 * when it is false.
 */
fun flowIf(condition: Boolean): Flow<Unit> = flow {
    if (condition) {
        emit(Unit)
    }
}

// Emits at most one value per delay window, always keeping the most recent one.
fun <T> Flow<T>.throttleLatest(delayMillis: Long): Flow<T> {
    val originalFlow = this
    return flow {
        originalFlow
            .conflate()
            .collect {
                emit(it)
                delay(delayMillis)
            }
    }
}

// Re-emits the latest value whenever the condition flow turns true.
fun <T> Flow<T>.flowIf(condition: Flow<Boolean>): Flow<T> {
    // combine waits until both flows have emitted, then fires on a change from either one. A new
    // upstream value also passes through while the condition stays true.
    return combine(condition) { t, shouldFlow ->
        t to shouldFlow
    }.transformLatest { (t, shouldFlow) ->
        emitAll(flow {
            if (shouldFlow) {
                emit(t)
            }
        })
    }
}

fun <T> Flow<T>.flowIf(condition: () -> Boolean): Flow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@flowIf.collect { value ->
                if (condition.invoke()) {
                    collector.emit(value)
                }
            }
        }
    }

fun <T> Flow<T>.flowIf(condition: Boolean): Flow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@flowIf.collect { value ->
                if (condition) {
                    collector.emit(value)
                }
            }
        }
    }
