package com.calberio.search.ui

/**
 * The field that the search currently fills.
 */
enum class CurrentSearchMode {
    ORIGIN,
    DESTINATION,
    VIA,
    SEARCH,
    SEARCH_AROUNDME,
    ADD_FAVORITE,
}
