/*
 * Hosts the provider's single sign-on page in a web view. Each URL the page navigates to is
 * checked against the view model's redirect address. A match is handed to `doLogin` and is not
 * loaded. The view model then reports success, which pops back to the root screen, or failure,
 * which shows a toast. The provider configuration arrives as the "SSO_CONFIG" argument through
 * `newInstance`.
 */
package com.calberio.authentication.ui.openid.login

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.databinding.AuthenticationOpenidLoginFragmentBinding
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The single sign-on page of the chosen provider in a web view. Reaching the provider's redirect
 * address hands that address, with its token, to the login; once the user is loaded the
 * authentication ends.
 */
class OpenIdLoginFragment :
    CoreDataFragment<AuthenticationOpenidLoginFragmentBinding, OpenIdLoginViewModel>(R.layout.authentication_openid_login_fragment) {

    // The saved state is seeded from the arguments, where the provider's configuration is "SSO_CONFIG".
    override val viewModel: OpenIdLoginViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and DOM storage are switched on so the provider's login page can run its
        // scripts and keep its state.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The refresh indicator doubles as the page-load spinner. It turns on at each page
                // start and off at each finish.
                binding.webviewProgress.isRefreshing = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.webviewProgress.isRefreshing = false
            }

            // Uses a prefix match. With a redirect of R, both R and R?code=x count, so query
            // parameters still reach `doLogin`. If `redirectUrl` is null, no URL is ever
            // intercepted.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val redirect = viewModel.redirectUrl
                if (redirect != null && url.startsWith(redirect)) {
                    viewModel.doLogin(url)
                    // Returning true stops the web view from loading the redirect address itself.
                    return true
                }
                // Every other URL loads normally inside the web view.
                return false
            }
        }
        // Pulling down to refresh reloads the current page.
        binding.webviewProgress.setOnRefreshListener { reloadWebView(binding.webView) }
        // With no start URL, the web view stays blank.
        viewModel.webViewUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun OpenIdLoginViewModel.registerUI() {
        userLoggedIn.observeEvent(viewLifecycleOwner) { findNavController().popBackToRootFragment() }
        loginError.observeEvent(viewLifecycleOwner) {
            // The context check skips the toast if the fragment is already detached when the error
            // arrives.
            context?.let { Toast.makeText(it, R.string.authentication_generic_error, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        @JvmStatic
        fun reloadWebView(view: WebView) {
            view.reload()
        }

        /**
         * The configuration goes under "SSO_CONFIG", the key that seeds the view model's saved
         * state.
         */
        fun newInstance(config: AuthenticationConfiguration): OpenIdLoginFragment = OpenIdLoginFragment().apply {
            arguments = bundleOf("SSO_CONFIG" to config)
        }
    }
}
