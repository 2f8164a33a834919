package com.calberio.core.utilities.result

/**
 * Thrown by MonadicComprehensionContext to leave the comprehension; err is the error it ends with.
 */
class MonadicComprehensionError(val err: Result.Error) : Exception(err.exception)
