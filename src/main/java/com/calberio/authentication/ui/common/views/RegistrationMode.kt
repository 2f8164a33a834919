package com.calberio.authentication.ui.common.views

/**
 * How an account is created (the registration_mode resource names one).
 */
enum class RegistrationMode {
    EMAIL,
    PHONE,
    WEB,
}
