package com.calberio.authentication.ui.register

import androidx.fragment.app.Fragment
import com.calberio.authentication.ui.register.code.ValidationCodeFragment
import com.calberio.authentication.ui.register.credentials.CreatePasswordFragment
import com.calberio.authentication.ui.register.profile.CreateProfileFragment
import kotlin.reflect.KClass

/**
 * The account creation's steps: the email or phone (its screen is chosen by the registration
 * mode when the flow starts), the code sent there, the password, then the profile. FINISH has no
 * screen, so reaching it ends the flow.
 */
internal class DefaultRegistrationFlowDelegate : RegistrationFlowDelegate {

    override val steps: List<RegistrationStep> = listOf(
        RegistrationStep.VALIDATE,
        RegistrationStep.CODE,
        RegistrationStep.CREDENTIALS,
        RegistrationStep.PROFILE,
    )

    override fun resolveFragmentForStep(step: RegistrationStep): KClass<out Fragment>? = when (step) {
        RegistrationStep.CODE -> ValidationCodeFragment::class
        RegistrationStep.CREDENTIALS -> CreatePasswordFragment::class
        RegistrationStep.PROFILE -> CreateProfileFragment::class
        RegistrationStep.VALIDATE, RegistrationStep.FINISH -> null
    }
}
