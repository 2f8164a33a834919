package com.calberio.performance

/**
 * One measure of a Performance provider.
 */
interface PerformanceTrace {
    fun stop()
}
