/*
 * Side-effect variants; the only case carries the Exception that occurred.
 */
package com.calberio.ktulu.schedules.line

sealed class LineSideEffect {
   data class Error(val error: Exception):LineSideEffect()
}
