package com.calberio.authentication.ui.common.views

/**
 * Where the registration code is sent (the validation_mode resource names one).
 */
enum class ValidationMode {
    EMAIL,
    PHONE,
}
