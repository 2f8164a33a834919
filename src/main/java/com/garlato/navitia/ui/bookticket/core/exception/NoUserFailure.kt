package com.garlato.navitia.ui.bookticket.core.exception

import com.garlato.navitia.sdk.engine.toolbox.io.Failure

/**
 * Failure for no connected user.
 */
class NoUserFailure : Failure()
