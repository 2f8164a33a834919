package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

/**
 * Posts the error message as a one-shot event for the view.
 */
internal fun SearchViewModel.reportDeleteRecentError(e: Result.Error) {
  _errorEvent.postValue((Event(e.localizedMessage)))
}
