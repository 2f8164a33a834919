package com.calberio.core.data.actions

/**
 * The screen a server action was started from, sent with its tracking events.
 */
enum class MixPanelViewContext {
    AROUND,
    BOOK_DETAIL,
    ROAD_MAP,
    AROUND_DETAIL,
    FORM_DETAIL,
    SERVICES,
    BUY,
}
