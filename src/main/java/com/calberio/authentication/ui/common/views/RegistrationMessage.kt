package com.calberio.authentication.ui.common.views

import androidx.annotation.StringRes

/**
 * A message shown before the registration moves on to its next step.
 */
data class RegistrationMessage(@StringRes val message: Int)
