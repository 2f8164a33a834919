/*
 * Waits through whenMapIsReady, then applies the new mode to the map's UI settings.
 */
package com.calberio.homearoundme.ui.home

private suspend inline fun HomeFragment.onModeChangeWhenMapReady(newMode: HomeViewModel.HomeMode) {mapViewModel.whenMapIsReady { applyModeToMap(this, newMode) } }
