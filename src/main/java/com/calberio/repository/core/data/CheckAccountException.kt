/*
 * Throwable carrying the error body of a forbidden check-account response, in url.
 */
package com.calberio.repository.core.data

class CheckAccountException(val url: String?) : Throwable()
