/*
 * Extends Throwable directly rather than Exception, so catch (e: Exception) blocks do not
 * intercept it.
 */
package com.calberio.android.eticketing.data

class NotLoggedException(override val message: String? = null): Throwable()
