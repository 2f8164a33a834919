package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Asks the journey screen to avoid disruptions; the route feature provides the working one.
 */
open class SetAvoidDisruptionFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) {}
}
