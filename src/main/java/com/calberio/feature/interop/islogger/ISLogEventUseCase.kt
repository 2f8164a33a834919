package com.calberio.feature.interop.islogger

/**
 * Sends one log event to the given logger.
 */
interface ISLogEventUseCase {
    suspend operator fun invoke(id: String, message: String, level: String, loggerName: String)
}
