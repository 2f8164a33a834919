package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

internal fun SearchViewModel.reportDeleteFavoriteError(e: Result.Error) {
  // Falls back to the exception's string form when it has no localized message.
  _errorEvent.postValue(Event(e.exception.localizedMessage ?: e.exception.toString()))
}
