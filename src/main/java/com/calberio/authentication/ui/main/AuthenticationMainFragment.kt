/*
 * Shows the authentication landing screen with the app name, logo and buttons to register, log in
 * or skip. The register button picks its destination from the registration_mode string resource
 * and records an analytics event for the email and phone modes. The login button passes this
 * fragment's arguments on to LoginFragment. The status bar is set to light in onResume and
 * restored in onPause, and each userIsLogged emission from LoginViewModel triggers popBack.
 */
package com.calberio.authentication.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationMainBinding
import com.calberio.authentication.ui.common.views.RegistrationMode
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.login.LoginViewModel
import com.calberio.authentication.ui.register.validate.EmailFragment
import com.calberio.authentication.ui.register.validate.PhoneFragment
import com.calberio.authentication.ui.register.validate.WebFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calberio.core.R as appCoreR

@Keep
class AuthenticationMainFragment : CoreDataFragment<AuthenticationMainBinding, LoginViewModel>(
    R.layout.authentication_main
) {

    override val viewModel: LoginViewModel by viewModel()
    private val tagManager: SDKTagManager by inject()

    // A bare "%s" placeholder means the generic app name is shown instead.
    private fun setAppNameText(appNameLabel: TextView) {
        appNameLabel.text = getString(R.string.splash_login_app_name)
            .let {
                when (it) {
                    "%s" -> getString(appCoreR.string.app_name)
                    else -> it
                }
            }
    }

    private fun tagMixpanel(tag: String) {
        tagManager.track {
            mixpanel(tag)
        }
    }

    override fun onBackPressed(): Boolean {
        // When has_login_mandatory is true, back finishes the whole activity and returns false;
        // otherwise it returns true.
        if (context?.resources?.getBoolean(R.bool.has_login_mandatory) == true) {
            activity?.finish()
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()

        // Pairs with setLightStatusBar in onResume, so the light status bar lasts only while this
        // screen is in the foreground.
        restoreStatusBarColor(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setLightStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppNameText(binding.labelAppName)

        // If setting the logo throws, the exception is logged at debug level and the screen still
        // loads without it.
        try {
            binding.appLogo.setImageResource(appCoreR.drawable.welcome_app_icon)
        } catch (exception: Exception) {
            Timber.d(exception)
        }

        binding.btnRegister.setOnClickListener {
            findNavController().navigate(
                when (RegistrationMode.valueOf(getString(R.string.registration_mode))) {
                    RegistrationMode.EMAIL -> {
                        tagMixpanel(Events.CREATE_ACCOUNT.value)
                        EmailFragment()
                    }
                    RegistrationMode.PHONE -> {
                        tagMixpanel(Events.CREATE_ACCOUNT_PHONE.value)
                        PhoneFragment()
                    }
                    RegistrationMode.WEB -> WebFragment()
                },
            )
        }

        binding.btnLogin.setOnClickListener {
            tagMixpanel(Events.PROFILE_LOGIN.value)
            // The Bundle is forwarded unchanged, including when it is null.
            findNavController().navigate(LoginFragment(), arguments)
        }

        binding.btnSkip.setOnClickListener {
            findNavController().popBack()
        }
    }

    override fun LoginViewModel.registerUI() {
        // The observer is tied to the view's lifecycle, and any emitted value triggers popBack
        // whatever its content.
        userIsLogged.observe(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }
}
