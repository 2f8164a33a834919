package com.calberio.core.feature.deeplink

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Registered in Koin by a feature that opens its own screen for a deep link.
 */
interface DeepLinkInterceptorInterface {
    fun deepLink(): DeepLinkTarget

    fun target(): NavigationFragment
}
