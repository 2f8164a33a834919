/*
 * Null-safe connection check: a null UserStatus yields false.
 */
package com.calberio.android.eticketing.data

fun UserStatus?.isConnected() = this?.isConnected() ?: false
