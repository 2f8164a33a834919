/*
 * Suspend callback that logs a Result.Error at debug level with the message "Sdk Tracker".
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

private class SearchViewModelTrackItemFailure : suspend (Result.Error) -> Unit {

    override suspend fun invoke(e: Result.Error) {
        Timber.d("Sdk Tracker", e)
    }
}
