/*
 * Internal Throwable that carries no message or cause.
 */
package com.calberio.android.eticketing.data

internal class ServiceUnavailable() : Throwable()
