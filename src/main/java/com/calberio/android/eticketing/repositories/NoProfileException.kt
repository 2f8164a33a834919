/*
 * An exception with an optional message, passed straight to Exception.
 */
package com.calberio.android.eticketing.repositories

class NoProfileException(override val message: String? = null) : Exception(message)
