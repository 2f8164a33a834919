package com.calberio.authentication.ui.register.validate

import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreateEmailFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The registration's first step when accounts are created by email: the address that the code is
 * sent to.
 */
internal class EmailFragment :
    RegisterBaseFragment<AuthenticationCreateEmailFragmentBinding>(R.layout.authentication_create_email_fragment) {

    override val step: RegistrationStep = RegistrationStep.VALIDATE
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()
}
