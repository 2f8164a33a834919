package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Asks the journey screen to refresh its results; the route feature provides the working one.
 */
open class SetRouteRefreshFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) {}
}
