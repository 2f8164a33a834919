package com.calberio.commonservices.google

import com.calberio.commonservices.ConnectionResult

/** The result of Google's code; UNKNOWN for a code this module does not know. */
internal fun Int.toModel(): ConnectionResult =
    ConnectionResult.values().firstOrNull { it.code == this } ?: ConnectionResult.UNKNOWN

/** Google's code of the result. */
internal fun ConnectionResult.toGoogle(): Int = code
