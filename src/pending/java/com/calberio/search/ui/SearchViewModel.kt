package com.calberio.search.ui

import com.calberio.core.util.features.Search
import com.calberio.log.Timber

/**
 * Only a null argument falls back to SEARCH; a name matching no constant makes valueOf throw
 * IllegalArgumentException.
 */
internal fun getSearchMode(modeArgument: String?): Search.SearchMode {
    return if (modeArgument != null) {
        Search.SearchMode.valueOf(modeArgument)
    } else {
        Timber.d("SearchMode $modeArgument not found, using default SEARCH")
        Search.SearchMode.SEARCH
    }
}
