/*
 * Publishes the network layout's displayTab value paired with the current tabs through
 * _displayTab.
 */
package com.calberio.route.ui

internal suspend fun RouteViewModel.updateTabsDisplayed() {
    _displayTab.value = Pair(appNetworkManager.network.layouts.displayTab, tabs)
}
