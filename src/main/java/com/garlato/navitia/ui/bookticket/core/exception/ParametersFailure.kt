package com.garlato.navitia.ui.bookticket.core.exception

import com.garlato.navitia.sdk.engine.toolbox.io.Failure

/**
 * Failure for parameters error.
 */
class ParametersFailure : Failure()
