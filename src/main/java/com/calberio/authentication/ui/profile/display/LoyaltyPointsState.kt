/*
 * Immutable snapshot of the loyalty points screen; the view model builds a fresh one per step,
 * setting only the fields that step needs.
 */
package com.calberio.authentication.ui.profile.display

data class LoyaltyPointsState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val points: Int? = null,
    val shouldRegister: Boolean = false,
    val needsValidation: Boolean = false,
    val needsExternalLogin: Boolean = false
)
