/*
 * Shows a Keycloak account page in a WebView, either for editing the user profile or for changing
 * the password, chosen by the "mode" argument. The view model is built with that mode and emits a
 * URL and a token. The fragment loads that URL with a Bearer Authorization header and shows each
 * error message as a short toast. Pulling the swipe layout reloads the page, and its spinner runs
 * from page start until progress reaches 100.
 */
package com.calberio.authentication.ui.keycloak

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.Keep
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calberio.authentication.R
import com.calberio.authentication.databinding.KeycloakEditProfileFragmentBinding
import com.calberio.core.R as CoreR
import com.calberio.core.util.CoreFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Keep
class KeycloakUserProfileFragment :
    CoreFragment<KeycloakEditProfileFragmentBinding, KeycloakUserProfileViewModel>() {

    private lateinit var webView: WebView
    private lateinit var webViewProgress: SwipeRefreshLayout

    /**
     * Reading the viewModel resolves the lazy mode from arguments, so the arguments must be set
     * before the view model is first used; newInstance sets them at construction.
     */
    override val viewModel: KeycloakUserProfileViewModel by viewModel {
        parametersOf(mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        val binding = KeycloakEditProfileFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    private val mode by lazy {
        // A missing argument falls back to PASSWORD_EDIT, while a string that matches no enum name
        // makes valueOf throw IllegalArgumentException.
        KeycloakProfileMode.valueOf(arguments?.getString(MODE) ?: KeycloakProfileMode.PASSWORD_EDIT.name)
    }

    override fun hasToolbar(): ToolbarOptions? {
        // This when has no else branch, so it must cover every KeycloakProfileMode; adding a mode
        // requires adding its title here.
        val titleId = when (mode) {
            KeycloakProfileMode.USER_PROFILE_EDIT -> CoreR.string.update_user_title
            KeycloakProfileMode.PASSWORD_EDIT -> CoreR.string.user_profile_change_password_title
        }
        val title = getString(titleId)
        return ToolbarOptions(title = title)
    }

    override fun KeycloakUserProfileViewModel.registerUI() {
        // Each event is destructured into a URL and a token, and the header map built from them is
        // passed with this one load call.
        urlToLoad.observeEvent(viewLifecycleOwner) { (url, token) ->
            val headers = hashMapOf("Authorization" to "Bearer $token")
            webView.loadUrl(url, headers)
        }
        onError.observeEvent(viewLifecycleOwner) { message ->
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit views are assigned here, before the clients that read webViewProgress are
        // attached below.
        webView = view.findViewById(R.id.webView)
        webViewProgress = view.findViewById(R.id.webview_progress)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webViewClient = mWebViewClient
        webView.webChromeClient = mWebChromeClient
        webViewProgress.setOnRefreshListener {
            webView.reload()
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        // The spinner turns on at every page start, including reloads from pull-to-refresh and
        // link navigation.
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            webViewProgress.isRefreshing = true
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Only full progress stops the spinner, so a load that never reports 100 leaves it
            // spinning.
            if (newProgress == 100) {
                webViewProgress.isRefreshing = false
            }
        }
    }

    companion object {
        const val MODE = "mode"

        fun newInstance(mode: KeycloakProfileMode): KeycloakUserProfileFragment {
            return KeycloakUserProfileFragment().apply {
                // The mode is stored by its enum name so that valueOf in the lazy mode can parse
                // it back.
                arguments = bundleOf(MODE to mode.name)
            }
        }
    }
}
