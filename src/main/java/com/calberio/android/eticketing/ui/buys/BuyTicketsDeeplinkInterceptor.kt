/*
 * Registers BuyTicketsFragment as the navigation fragment opened for the BUY_TICKETING deep link,
 * through the DeepLinkInterceptorInterface contract.
 */
package com.calberio.android.eticketing.ui.buys

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.deeplink.DeepLinkTarget
import com.ncapdevi.fragnav.NavigationFragment

class BuyTicketsDeeplinkInterceptor : DeepLinkInterceptorInterface {
    override fun deepLink(): DeepLinkTarget = DeepLinkTarget.BUY_TICKETING

    override fun target(): NavigationFragment = BuyTicketsFragment()
}
