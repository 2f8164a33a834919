package com.calberio.authentication.ui.register

/**
 * The steps of the account creation; FINISH follows the last one.
 */
enum class RegistrationStep {
    VALIDATE,
    CODE,
    CREDENTIALS,
    PROFILE,
    FINISH,
}
