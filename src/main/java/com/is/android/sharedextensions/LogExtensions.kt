/*
 * Logs a failed Result's message at debug level; a success logs nothing.
 */
package com.`is`.android.sharedextensions

import com.calberio.log.Timber

internal fun <T> Result<T>.logParseError(name: String) {
    exceptionOrNull()?.run {
        Timber.d("Could not parse $name : ${this.message}")
    }
}
