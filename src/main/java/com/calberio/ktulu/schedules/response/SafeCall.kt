package com.calberio.ktulu.schedules.response

import co.touchlab.kermit.Logger

/**
 * Runs block; an exception is logged and gives null, so one bad entry is dropped alone.
 */
internal inline fun <T> safeCall(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    Logger.w(e) { "Failed to parse data" }
    null
}
