package com.calberio.authentication.ui.register

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.design.tools.alert
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.argument
import com.calberio.sdk.tools.setBottomScrollingInsets
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base class for all registration fragments which share the [RegistrationViewModel] of their activity.
 *
 * @param layoutRes The layout resource of the fragment UI
 */
internal abstract class RegisterBaseFragment<out B : ViewDataBinding>(@LayoutRes layoutRes: Int) :
    AuthenticationBaseFragment<B, RegistrationViewModel>(layoutRes) {

    /**
     * Scoped to the activity, so every step fragment reads and writes the same registration state.
     */
    override val viewModel: RegistrationViewModel by sharedViewModel()

    /**
     * The arguments must hold this value under the key "registerUser".
     */
    val registerUser: RegisterUser by argument("registerUser")

    /**
     * Step corresponding to the fragment implementation
     */
    open val step: RegistrationStep = RegistrationStep.CREDENTIALS

    protected fun moveToNext(step: RegistrationStep) {
        val fragmentClazz = viewModel.resolveFragmentForStep(
            step
        )
        if (fragmentClazz != null) {
            // Each move builds a new fragment through its no-argument constructor, so every step
            // fragment needs a public no-argument constructor or this call throws.
            findNavController().navigate(fragmentClazz.java.newInstance())
        } else {
            // A null class means no fragment exists for the step, which ends the authentication
            // flow.
            exitAuthenticationFlow()
        }
    }

    /**
     * Make sure the last element of the layout's [ScrollView] can get above the keyboard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screens without a `ScrollView` in their layout get no insets.
        (binding.root as ViewGroup).children.firstNotNullOfOrNull { it as? ScrollView }?.setBottomScrollingInsets()
    }

    override fun RegistrationViewModel.registerUI() {
        // The index and user data are set up before the event observer is attached, so the first
        // event sees this step's state.
        initIndex(step)
        initRegisterUserData(registerUser)
        nextFlowEvent.observeEvent(viewLifecycleOwner) { (nextStep, error) ->
            hideKeyboard()
            if (error != null) {
                alert {
                    setTitleResource(error.message)
                    // An error still advances to the next step, but only after the user confirms.
                    // When alert returns null, no navigation happens.
                    positiveButton(android.R.string.ok) {
                        moveToNext(nextStep)
                    }
                }?.show()
            } else {
                moveToNext(nextStep)
            }
        }
    }

    companion object
}
