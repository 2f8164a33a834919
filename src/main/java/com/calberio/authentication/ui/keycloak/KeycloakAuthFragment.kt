/*
 * Runs a web login page inside a WebView and starts each attempt with all cookies cleared, so no
 * earlier session carries over. The view model decides which URLs to intercept and emits the URL
 * to load, an exit event on success, errors and a loading flag, which registerUI observes. The
 * pull-to-refresh spinner doubles as the page-progress indicator and is driven both by WebView
 * callbacks and by view-model events. After a success, or after the error dialog is dismissed, the
 * fragment pops itself off the navigation stack.
 */
package com.calberio.authentication.ui.keycloak

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.calberio.authentication.R
import com.calberio.authentication.databinding.KeycloakAuthFragmentBinding
import com.calberio.core.R as CoreR
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class KeycloakAuthFragment : CoreFragment<KeycloakAuthFragmentBinding, KeycloakAuthViewModel>() {
    override val viewModel: KeycloakAuthViewModel by viewModel()
    private val paulAlerts: PaulAlerts by inject()

    override fun hasToolbar() = ToolbarOptions(
        backArrowOnForegroundColor = requireContext().resources.getBoolean(R.bool.has_login_mandatory)
    )

    /**
     * Returns false after stepping back through the WebView's own page history. Once there is no
     * history left, it returns true, and it first finishes the whole activity when the
     * has_login_mandatory resource is set.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            if (requireContext().resources.getBoolean(R.bool.has_login_mandatory)) {
                activity?.finish()
            }
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = KeycloakAuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start each login with a clean web session
        CookieManager.getInstance().apply {
            // Cookie removal runs asynchronously and the null callback means no completion notice.
            // flush then writes the emptied store to persistent storage.
            removeAllCookies(null)
            flush()
        };
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = mWebChromeClient
            webViewClient = createWebViewClient()
        }

        binding.webviewProgress.apply {
            // The spinner starts on and stays on until the first page reports 100% progress or an
            // error or loading event clears it. A swipe reloads the current page.
            isRefreshing = true
            setOnRefreshListener {
                binding.webView.reload()
            }
            setBottomScrollingInsets()
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            // Callbacks can arrive after the view is destroyed or while the fragment is paused.
            // Checking view first avoids reading viewLifecycleOwner when no view exists. A report
            // of 60 leaves the spinner running, and only 100 stops it.
            if (view != null &&
                viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                newProgress == 100
            ) {
                binding.webviewProgress.isRefreshing = false
            }
        }
    }

    private fun createWebViewClient() = object : WebViewClient() {
        override fun onPageStarted(webView: WebView?, url: String, favicon: Bitmap?) {
            if (view != null &&
                viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                binding.webviewProgress.isRefreshing = true
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Only failures of the top-level page show the dialog. Failed sub-resources such as
            // images or scripts are ignored.
            if (request?.isForMainFrame != true) return
            binding.webviewProgress.isRefreshing = false
            showError(error?.description.toString())
        }

        // This overload is used on API levels below N. The request-based overload below serves N
        // and later. Both hand the same decision to the view model, and returning true stops the
        // WebView from loading that URL.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return viewModel.shouldOverrideUrlLoading(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return viewModel.shouldOverrideUrlLoading(request.url.toString())
        }
    }

    private fun showError(debugMessage: String) {
        val context = requireContext()
        paulAlerts.genericError(
            context,
            CoreR.string.error_generic,
            R.string.currently_impossible_connect_account_error_message,
            CoreR.string.close
        ) {
            // Dismissing the dialog leaves the login screen without sending any fragment result.
            findNavController().popBack()
        }
    }

    override fun KeycloakAuthViewModel.registerUI() {
        webUrlEvent.observeEvent(viewLifecycleOwner) { url ->
            binding.webView.loadUrl(url)
        }

        exitViewEvent.observeEvent(viewLifecycleOwner) {
            // The extra login_from_menu result is sent only when the caller set that argument. The
            // success result is always sent, and both are sent before the fragment pops itself.
            if (arguments?.getBoolean("INTENT_LOGIN_FROM_MENU", false) == true) {
                setFragmentResult("login_from_menu", bundleOf())
            }
            setFragmentResult("result", bundleOf("result" to "success"))
            findNavController().popBack()
        }

        onError.observeEvent(viewLifecycleOwner) { debugMessage ->
            binding.webviewProgress.isRefreshing = false
            showError(debugMessage)
        }

        loading.observe(viewLifecycleOwner) { isLoading ->
            binding.webviewProgress.isRefreshing = isLoading
        }
    }
}
