package com.garlato.navitia.ui.bookticket.core.exception

import com.garlato.navitia.sdk.engine.toolbox.io.Failure

/**
 * Failure for load shop error.
 */
class LoadShopFailure : Failure()
