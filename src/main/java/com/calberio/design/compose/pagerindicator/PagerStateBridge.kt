/*
 * Exposes a pager's current page index and its fractional scroll offset.
 */
package com.calberio.design.compose.pagerindicator

internal interface PagerStateBridge {
    val currentPage: Int
    val currentPageOffset: Float
}
