package com.garlato.navitia.sdk.data.partners.core

import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode

/**
 * Errors of the parameters given to an account use case, reported together in a [PartnersFailure].
 */
enum class ParamError(val value: Int) {
    EMPTY_FIRSTNAME(1),
    EMPTY_LASTNAME(2),
    EMPTY_EMAIL(3),
    INVALID_EMAIL(4),
    EMPTY_PASSWORD(5),
    EMPTY_OLD_PASSWORD(6),
    INVALID_OLD_EMAIL(7);

    val failureCode: FailureCode get() = FailureCode(name, value)
}
