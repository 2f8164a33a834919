/*
 * Wraps a Firebase Trace as a PerformanceTrace, with companion helpers converting in both
 * directions.
 */
package com.calberio.performance.google

import com.google.firebase.perf.metrics.Trace
import com.calberio.performance.PerformanceTrace

class GooglePerformanceTrace(val delegate: Trace) : PerformanceTrace {
    override fun stop() = delegate.stop()

    companion object {
        fun wrap(delegate: Trace) = GooglePerformanceTrace(delegate)

        // The cast throws ClassCastException for any other PerformanceTrace implementation.
        fun unwrap(remoteMessage: PerformanceTrace): Trace = (remoteMessage as GooglePerformanceTrace).delegate

    }
}
