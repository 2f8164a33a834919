package com.garlato.navitia.ui.bookticket.core.exception

import com.garlato.navitia.sdk.engine.toolbox.io.Failure

/**
 * Failure for offer subscriptions list unavailable.
 */
class OffersSubscriptionUnavailableFailure : Failure()
