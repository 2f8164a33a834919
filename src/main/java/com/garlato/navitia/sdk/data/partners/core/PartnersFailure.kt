package com.garlato.navitia.sdk.data.partners.core

import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode

/**
 * Failure of the partners SDK; paramErrorList names the parameters that were refused, if any.
 */
open class PartnersFailure : Failure() {
    var paramErrorList: List<FailureCode>? = null

    override fun toString(): String =
        super.toString() + (paramErrorList?.let { "params = $it\n" } ?: "")
}
