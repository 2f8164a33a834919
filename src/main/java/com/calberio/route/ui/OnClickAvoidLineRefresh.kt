/*
 * Refreshes the avoided items, then resets the journey settings, always in that order.
 */
package com.calberio.route.ui

suspend fun RouteViewModel.onClickAvoidLineRefresh() {
    updateAvoidedItems()
    resetJourneySettings()
}
