/*
 * Declares the credentials screen of the registration: the base fragment inflates its layout from
 * the given resource, the screen reports CREDENTIALS as its step and asks for default toolbar
 * options.
 */
package com.calberio.authentication.ui.register.credentials

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreatePasswordFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The registration's credentials step: the password and its confirmation.
 */
internal class CreatePasswordFragment :
    RegisterBaseFragment<AuthenticationCreatePasswordFragmentBinding>(R.layout.authentication_create_password_fragment) {

    override val step: RegistrationStep = RegistrationStep.CREDENTIALS
    /**
     * Plain default options, as the code and email steps also return.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()
}
