/*
 * Converts any throwable into a source-of-payment error for callers.
 */
package com.calberio.instantbase.actions.handlers.maaspro.domain

/**
 * NoSopAvailable passes through unchanged; any other throwable becomes the cause of NoSopSelected.
 */
fun Throwable.intoSopError(): Exception =
    when (this) {
        is PickSourceOfPayment.Error.NoSopAvailable -> this
        else -> PickSourceOfPayment.Error.NoSopSelected(this)
    }
