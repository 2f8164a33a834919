/*
 * Shows the OpenID entry screen, with a login button and a hint text whose link part starts
 * registration. Both actions go through OpenIdMainViewModel. The view model answers with one-shot
 * events: error events become toasts, and a providerSelected event opens OpenIdLoginFragment for
 * that configuration. Registration returns an OpenIdAction, which is either an intent to start or
 * a fragment to navigate to. When the view is destroyed, the view model's loading flag is cleared.
 */
package com.calberio.authentication.ui.openid.main

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import com.calberio.authentication.R
import com.calberio.authentication.data.openid.OpenIdAction
import com.calberio.authentication.data.openid.OpenIdConfigError
import com.calberio.authentication.databinding.AuthenticationOpenidMainFragmentBinding
import com.calberio.authentication.ui.openid.login.OpenIdLoginFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import org.koin.android.ext.android.inject

@Keep
internal class OpenIdMainFragment :
    CoreDataFragment<AuthenticationOpenidMainFragmentBinding, OpenIdMainViewModel>(
        R.layout.authentication_openid_main_fragment
    ) {

    /**
     * Resolved through Koin's inject delegate, so the view model is looked up lazily on first
     * access.
     */
    override val viewModel: OpenIdMainViewModel by inject()

    override fun OpenIdMainViewModel.registerUI() {
        // Each event is handled once, and only while the view lifecycle is active. A toast is
        // skipped when the fragment has no context.
        error.observeEvent(viewLifecycleOwner) { errorMessage ->
            when(errorMessage){
                OpenIdConfigError.NETWORK -> {
                    context?.run {
                        Toast.makeText(this, com.calberio.core.R.string.error_network_not_connected, Toast.LENGTH_SHORT).show()
                    }
                }
                OpenIdConfigError.UNKNOWN -> {
                    context?.let {
                        Toast.makeText(it, R.string.authentication_generic_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        providerSelected.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(OpenIdLoginFragment.newInstance(it))
        }
    }

    override fun onBackPressed(): Boolean {
        // If the has_login_mandatory flag is set, back finishes the whole host activity rather
        // than leaving this screen within it, and false is returned. In every other case,
        // including a missing context, true is returned.
        return if (context?.resources?.getBoolean(R.bool.has_login_mandatory) == true) {
            activity?.finish()
            false
        } else {
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its loading flag is reset here to keep a recreated
        // view from starting in a stale waiting state.
        viewModel.stopWorking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap either emits the cached provider at once or starts a load that emits the provider
        // when it succeeds.
        binding.btnLogin.setOnClickListener {
            viewModel.getProviderConfig()
        }
        formatRegisterText()
    }

    private fun formatRegisterText() {
        val link = getString(R.string.authentication_sso_main_register_link)
        val text = getString(R.string.authentication_sso_main_register_hint, link)
        // indexOf finds the first occurrence. The formatted hint must contain the link text,
        // otherwise the index is -1 and setSpan throws.
        val linkIndex = text.indexOf(link)
        val spannableStringBuilder = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each click decides between launching an intent and navigating in-app with the
                // supplied bundle.
                when (val action = viewModel.register(widget.context)) {
                    is OpenIdAction.OpenIntent -> startActivity(action.intent)
                    is OpenIdAction.OpenFragment -> findNavController().navigate(action.fragment, action.bundle)
                }
            }
        }
        // Draw state is applied to a standalone paint, not to the span's rendering
        val textPaint = TextPaint()
        textPaint.linkColor = R.color.authentication_sso_button_background
        clickableSpan.updateDrawState(textPaint)
        spannableStringBuilder.setSpan(clickableSpan, linkIndex, linkIndex + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The ClickableSpan only receives taps with LinkMovementMethod set, and the SPANNABLE
        // buffer type keeps the span on the text.
        binding.ssoRegisterHint.movementMethod = LinkMovementMethod.getInstance()
        binding.ssoRegisterHint.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }
}
