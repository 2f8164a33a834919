package com.calberio.authentication.ui.register

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The order of the registration steps and the screen of each.
 */
interface RegistrationFlowDelegate {
    val steps: List<RegistrationStep>

    fun resolveFragmentForStep(step: RegistrationStep): KClass<out Fragment>?
}
