/*
 * Delegates to openMap from a suspending inline context.
 */
package com.calberio.homearoundme.ui.home

private suspend inline fun HomeFragment.openMapOnRelease() {
    openMap()
}
