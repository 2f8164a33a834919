package com.calberio.performance

/**
 * Measures how long named parts of the app take: a trace is created, then started and stopped by
 * its name.
 */
interface Performance {
    fun startTrace(traceName: String)

    fun stopTrace(traceName: String)

    fun createTrace(traceName: String): PerformanceTrace
}
