/*
 * Runs the web-based validation step. A WebView loads the registration URL with JavaScript and
 * wide viewport turned on. A progress bar shows page loading. viewModel.next() is called when a
 * link points to the completion URL. The callbacks check that the fragment's view is not null
 * before using binding, so late WebView events do nothing once the view is gone.
 */
package com.calberio.authentication.ui.register.validate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreateWebFragmentBinding
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.ncapdevi.fragnav.ToolbarOptions

internal class WebFragment :
    RegisterBaseFragment<AuthenticationCreateWebFragmentBinding>(R.layout.authentication_create_web_fragment) {

    override val step: RegistrationStep = RegistrationStep.VALIDATE
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.configure()
    }

    private fun WebView.configure() {
        // If loadUrl throws, a short generic error toast appears and the settings and clients
        // below are still applied.
        try {
            loadUrl(getString(R.string.registration_url))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), com.calberio.core.R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The progress bar shows again at the start of each new page, after being hidden
                // at 100.
                if (this@WebFragment.view != null) {
                    binding.progressBar.isVisible = true
                }
            }

            // Keeps navigation inside the web view and advances once the completion page is reached.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The WebView loads the URL here and true is returned, so no outside app handles
                // it.
                view.loadUrl(url)

                // This is a substring match, so any URL that contains the completion string
                // advances the step, while the page still loads in the WebView.
                if (url.contains(getString(R.string.registration_completed_end_url))) {
                    viewModel.next()
                }

                return true
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (this@WebFragment.view != null) {
                    binding.progressBar.progress = newProgress
                    // The bar hides only at exactly 100 percent; lower values only move it
                    // forward.
                    if (newProgress == 100) {
                        binding.progressBar.isGone = true
                    }
                }
            }
        }
    }
}
