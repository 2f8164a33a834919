package com.calberio.performance

/**
 * Measures how long named parts of the app take: a trace is created, then started and stopped by
 * its name.
 */
interface Performance {
    fun startTrace(traceName: String)

    fun stopTrace(traceName: String)

    fun createTrace(traceName: String): PerformanceTrace

    /** Creates the trace under this name, starts it and returns it. */
    fun start(traceName: String): PerformanceTrace

    /** The trace last created under this name, if it was not stopped by stopTrace. */
    fun findTrace(traceName: String): PerformanceTrace?
}
