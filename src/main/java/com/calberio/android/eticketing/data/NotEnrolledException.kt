package com.calberio.android.eticketing.data

/**
 * Thrown when the user is not enrolled.
 */
class NotEnrolledException(override val message: String? = null): Throwable()
