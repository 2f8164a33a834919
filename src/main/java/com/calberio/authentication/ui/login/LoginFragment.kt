package com.calberio.authentication.ui.login

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.password.linkreset.AuthenticationResetLinkFragment
import com.calberio.authentication.ui.register.profile.CreateProfileFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Signs the user in with the account's email (or phone) and password; the submit button calls
 * [LoginViewModel.doLogin] through the layout.
 */
class LoginFragment :
    AuthenticationBaseFragment<AuthenticationLoginFragmentBinding, LoginViewModel>(R.layout.authentication_login_fragment) {

    override val viewModel: LoginViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootScrollView.setBottomScrollingInsets()
        binding.btnResetPassword.setOnClickListener {
            findNavController().navigate(AuthenticationResetLinkFragment(), bundleOf("email" to viewModel.form.username.data))
        }
    }

    override fun LoginViewModel.registerUI() {
        userIsLogged.observe(viewLifecycleOwner) {
            hideKeyboard()
            exitAuthenticationFlow()
        }
        // An account known to the social provider but not here: its details open the profile step
        // of the registration.
        finaliseRegistrationEvent.observeEvent(viewLifecycleOwner) { registerUser ->
            findNavController().navigate(CreateProfileFragment(), bundleOf("registerUser" to registerUser))
        }
    }
}
