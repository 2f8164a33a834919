package com.garlato.navitia.ui.bookticket.core.exception

import com.garlato.navitia.sdk.engine.toolbox.io.Failure

/**
 * Failure for ccm add subscription to cart error.
 */
class CcmAddSubscriptionToCartFailure : Failure()
