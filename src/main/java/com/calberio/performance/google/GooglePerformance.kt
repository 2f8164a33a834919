/*
 * Adapts FirebasePerformance to the Performance interface, holding traces by name in a map so they
 * can be started, stopped and looked up between calls.
 */
package com.calberio.performance.google

import com.google.firebase.perf.FirebasePerformance
import com.calberio.performance.Performance

class GooglePerformance constructor(
    private val delegate: FirebasePerformance = FirebasePerformance.getInstance()
) : Performance {
    private val traces = mutableMapOf<String, GooglePerformanceTrace>()


    override fun startTrace(traceName: String) {
        // Names never passed to createTrace are ignored rather than failing.
        val trace = traces[traceName]
        if (trace!=null) {
            GooglePerformanceTrace.unwrap(trace).start()
        }
    }

    override fun stopTrace(traceName: String) {
        val trace = traces[traceName]
        if (trace!=null) {
            GooglePerformanceTrace.unwrap(trace).stop()
            // Removing the entry means a stopped name is no longer found and must be created
            // again.
            traces.remove(traceName)

        }
    }

    override fun createTrace(traceName: String): GooglePerformanceTrace {
        val value = GooglePerformanceTrace.wrap(delegate.newTrace(traceName))
        traces[traceName]=value
        return value
    }

    override fun start(traceName: String): GooglePerformanceTrace =
        createTrace(traceName).also { startTrace(traceName) }

    override fun findTrace(traceName: String): GooglePerformanceTrace? = traces[traceName]



}
