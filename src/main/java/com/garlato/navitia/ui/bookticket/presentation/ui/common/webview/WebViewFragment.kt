/*
 * Shows a web page inside the booking flow, using the address passed in through the fragment
 * arguments. newInstance stores the URL, onCreateView inflates the layout, and onViewCreated sets
 * up the WebView and loads that URL. Every back key press goes through onBackPressed, whether it
 * reaches the WebView's key listener or the base class. onBackPressed moves back through the
 * WebView history before falling back to the base behaviour.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.common.webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.databinding.FragmentWebViewBinding

/**
 * Web view based on {@link WebView}, displayed in booking process context, e.g. to show the FAQ web page.
 */
internal class WebViewFragment : BookTicketBaseFragment() {

    /**
     * Holds the binding from onCreateView until onDestroy sets it to null; the binding getter
     * below throws if it is read outside that window.
     */
    private var _binding: FragmentWebViewBinding? = null
    private val binding: FragmentWebViewBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tints the status bar with the darkened primary colour before the layout is inflated.
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webViewDefault) {
            with(settings) {
                // Pages may run JavaScript, but scripts cannot open new windows by themselves.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Each link is loaded into this same WebView, and returning true marks the
                    // navigation as handled here instead of being passed on elsewhere.
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
            // Only the ACTION_DOWN of the back key is consumed, so a single press does not run
            // onBackPressed a second time on key up.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // requireArguments throws if the fragment was built without arguments, and the cast
            // fails if the stored value is not a String.
            loadUrl(requireArguments().get(TARGET_URL) as String)
        }
    }

    /**
     * For example, after following two links, two presses step back through them and a third
     * reaches the base class.
     */
    override fun onBackPressed() {
        if (binding.webViewDefault.canGoBack()) {
            binding.webViewDefault.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {

        /**
         * The same key is used to write the URL in newInstance and to read it in onViewCreated.
         */
        private const val TARGET_URL = "target_url"

        const val TAG = "WebViewFragment"

        @JvmStatic
        fun newInstance(url: String = "") = WebViewFragment().apply {
            arguments = bundleOf(TARGET_URL to url)
        }

    }

}
