package com.calberio.core.feature.deeplink

import com.ncapdevi.fragnav.NavigationFragment

/**
 * A feature that takes over the deep links whose path or URI contains its [DeepLinkTarget.target]:
 * such a link opens [target] instead of the standard deep link handling.
 */
interface DeepLinkInterceptorInterface {
    fun deepLink(): DeepLinkTarget

    fun target(): NavigationFragment
}
