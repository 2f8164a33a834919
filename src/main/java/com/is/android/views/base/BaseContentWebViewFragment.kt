/*
 * Shows a web page inside a fragment whose arguments bundle supplies the URL, an optional title,
 * whether to open an external browser instead, whether geolocation is allowed, whether the screen
 * is dismissible and a URL that closes it. onViewCreated wires the WebView, its two clients and
 * the swipe layout, then picks one of three load paths. Navigation stays inside the view except
 * mailto links, which become an email intent. Page downloads go through download, which writes the
 * response to a file and opens it on the UI thread. The swipe layout's refreshing state doubles as
 * the loading indicator.
 */
package com.`is`.android.views.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.Keep
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calberio.core.R
import com.calberio.log.Timber
import com.`is`.android.helper.FileShowHelper
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.infrastructure.location.FusedLocationClient.PermissionRequester
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.tools.FileTools
import com.`is`.android.tools.Tools
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.FileOutputStream
import java.io.IOException

@Keep
open class BaseContentWebViewFragment : NavigationFragment(), PermissionRequester {

    private val urlToLoad by lazy { arguments?.getString(INTENT_URL) }
    private val title by lazy {
        val titleId = arguments?.getInt(INTENT_TITLE, -1)
        val titleString = arguments?.getString(INTENT_TITLE_STRING, null)
        // A missing INTENT_TITLE reads as -1 and falls back to the string title; any other id is
        // resolved with getString, and with no arguments at all titleId is null and the title is
        // null.
        if (titleId == null || titleId != -1) titleId?.let { getString(titleId) } else titleString
    }
    private val isOpenExternal by lazy { arguments?.getBoolean(OPEN_EXTERNAL) ?: false }
    private val needLocation by lazy { arguments?.getBoolean(NEED_LOCATION) ?: false }
    /**
     * Defaults to true when the key or the whole bundle is absent.
     */
    val isDismissible: Boolean by lazy { arguments?.getBoolean(INTENT_IS_DISMISSIBLE, true) ?: true }
    private lateinit var webView: WebView
    /**
     * Holds the URL of the most recent download the page started.
     */
    private var pdfUrl: String? = null
    /**
     * Assigned in onViewCreated; touching it earlier throws.
     */
    lateinit var webViewProgress: SwipeRefreshLayout

    override val activityContext: Activity get() = requireActivity()

    /**
     * rationale true gives the explanatory message, false the message about settings.
     */
    override fun getPermissionMessage(rationale: Boolean): String {
        val message = getString(R.string.main_request_location_permission_message)
        val settings = getString(R.string.main_request_location_settings)
        return if (rationale) message else settings
    }

    /**
     * Reads the key directly with the same default of true; requireArguments throws if the
     * fragment has no bundle.
     */
    override fun onBackPressed(): Boolean {
        return requireArguments().getBoolean(INTENT_IS_DISMISSIBLE, true)
    }

    /**
     * The toast is skipped when the fragment has no context.
     */
    override fun onCancel() {
        context?.let {
            val text = getString(R.string.error_retreive_location)
            val toast = Toast.makeText(it, text, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflate(com.`is`.android.R.layout.webview_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain both ids, otherwise the !! throws.
        webView = view.findViewById<WebView>(com.`is`.android.R.id.webView)!!
        webViewProgress = view.findViewById<SwipeRefreshLayout>(com.`is`.android.R.id.webview_progress)!!
        webView.settings?.javaScriptEnabled = true
        webView.settings?.domStorageEnabled = true
        // Of the listener's arguments only the URL is used further on.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownloadStart(this, url, userAgent, contentDisposition, mimeType, contentLength)
        }
        webView.webViewClient = mWebViewClient
        webView.webChromeClient = mWebChromeClient
        webViewProgress.setOnRefreshListener {
            webView.reload()
        }
        // A URL ending in ".pdf" is wrapped in the viewer URL; the check is case-sensitive, so
        // ".PDF" loads directly.
        if (!urlToLoad.isNullOrEmpty()) {
            if (isOpenExternal) {
                launchBrowser()
            } else if (urlToLoad.orEmpty().endsWith(".pdf")) {
                // PDFs are displayed through an embedded online viewer
                webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$urlToLoad")
            } else {
                webView.loadUrl(urlToLoad.toString())
            }
        } else {
            // An empty URL is only logged and the WebView stays blank.
            Timber.wtf("URL to load is empty")
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            webViewProgress.isRefreshing = true
            // When INTENT_CLOSE_VIEW_ON_URL is absent, getString gives null, which never equals
            // the non-null url.
            if (url == requireArguments().getString(INTENT_CLOSE_VIEW_ON_URL)) {
                findNavController().popBack()
            }
        }

        // Both branches return true, so the WebView never navigates by itself; every non-mailto
        // URL is loaded in this view, while mailto opens an email intent and reloads the current
        // page.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url!!.startsWith("mailto:")) {
                sendEmail(url)
                view?.reload()
                return true
            } else {
                view?.loadUrl(url)
            }
            return true
        }

        // Same handling as the String overload, for the request-based callback on API 24 and
        // above.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith("mailto:")) {
                sendEmail(url)
                view.reload()
                return true
            } else {
                view.loadUrl(url)
            }
            return true
        }
    }

    private fun download(url: String) {
        // Cleared again in both the failure and response callbacks, each time posted to the UI
        // thread.
        webViewProgress.isRefreshing = true
        Tools.downloadFile(url, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // With no attached activity, runOnUiThread is never called and nothing is shown.
                activity?.runOnUiThread { webViewProgress.isRefreshing = false }
                Timber.w(e)
                activity?.runOnUiThread(
                    Runnable {
                        Tools.toast(
                            activityContext,
                            getString(R.string.file_not_available)
                        )
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                activity?.runOnUiThread { webViewProgress.isRefreshing = false }
                if (response.isSuccessful) {
                    try {
                        // The file location comes from FileTools, derived from the download URL.
                        val file = FileTools.getFileFromUrl(context, url)
                        file.createNewFile()
                        // The body is read fully into memory before being written. A failed write
                        // is logged and the file is not opened.
                        FileOutputStream(file).use { fos -> response.body?.bytes()?.let { fos.write(it) } }
                    } catch (e: Exception) {
                        Timber.w(e)
                        response.close()
                        return
                    }
                    // The file is opened only while the fragment is not being removed.
                    if (!isRemoving) {
                        activity?.runOnUiThread(
                            Runnable {
                                openDownloadedFile(url)
                            }
                        )
                    }
                } else {
                    // Closing first is fine because reportErrorCode reads only the status code.
                    response.close()
                    if (!isRemoving) {
                        activity?.runOnUiThread(
                            Runnable {
                                reportErrorCode(response)
                            }
                        )
                    }
                }
            }
        })
    }

    private fun openDownloadedFile(url: String) {
        // Nothing opens unless FileTools.pdfExists returns true; extensions other than pdf, png
        // and jpg are ignored.
        if (FileTools.pdfExists(activityContext, url)) {
            when (FileTools.getExtension(url)) {
                "pdf" -> FileShowHelper.show(
                    activityContext,
                    url,
                    "application/pdf"
                )
                "png" -> FileShowHelper.show(
                    activityContext,
                    url,
                    "image/png"
                )
                "jpg" -> FileShowHelper.show(
                    activityContext,
                    url,
                    "image/jpeg"
                )
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // Granted only when the fragment was asked for location and the requesting origin
            // matches the loaded URL; the grant is passed with retain false, so it is not
            // remembered for later prompts.
            if (needLocation && isSameOrigin(origin, urlToLoad)) {
                FusedLocationClient.checkPermission(
                    this@BaseContentWebViewFragment
                )
                callback?.invoke(origin, true, false)
            } else {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The spinner clears only at full progress, so a page that stalls keeps it showing.
            if (newProgress == 100) {
                webViewProgress.isRefreshing = false
            }
        }
    }

    private fun isSameOrigin(origin: String?, url: String?): Boolean {
        if (origin.isNullOrEmpty() || url.isNullOrEmpty()) return false
        val originUri = Uri.parse(origin)
        val urlUri = Uri.parse(url)
        val scheme = originUri.scheme ?: return false
        val host = originUri.host ?: return false
        return scheme.equals(urlUri.scheme, ignoreCase = true) &&
            host.equals(urlUri.host, ignoreCase = true) &&
            effectivePort(originUri) == effectivePort(urlUri)
    }

    private fun effectivePort(uri: Uri): Int {
        // An explicit port wins; otherwise http and https get their default ports, and any other
        // scheme gives -1, so two such URIs without ports match each other.
        if (uri.port != -1) return uri.port
        return when (uri.scheme?.lowercase()) {
            "https" -> 443
            "http" -> 80
            else -> -1
        }
    }

    /**
     * Opens the URL in another app, then pops this fragment from the navigation stack.
     */
    private fun launchBrowser() {
        val webpage: Uri = Uri.parse(urlToLoad)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
        findNavController().popBack()
    }

    private fun sendEmail(email: String) {
        // Only the recipient is carried over; any subject or body in the mailto link is dropped.
        // Callers check the mailto: prefix before calling.
        val mailTo = MailTo.parse(email)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
        startActivity(emailIntent)
    }

    private fun reportErrorCode(response: Response) {
        Tools.toast(
            activityContext,
            getString(R.string.file_not_available) + " " + response.code
        )
        Timber.w(Exception("error code response download file " + response.code))
    }

    /**
     * A title gives a toolbar showing it; no title and dismissible gives a toolbar with an empty
     * title; no title and not dismissible returns null after setting addStatusBarPadding.
     */
    override fun hasToolbar(): ToolbarOptions? {
        val isDismissible = requireArguments().getBoolean(INTENT_IS_DISMISSIBLE, true)
        val title = this.title ?: if (isDismissible) "" else {
            addStatusBarPadding = true
            return null
        }
        return ToolbarOptions(title = title)
    }

    companion object {
        /**
         * Argument keys read by the lazy properties and by the methods above.
         */
        const val INTENT_URL = "INTENT_HTML"
        const val INTENT_IS_DISMISSIBLE = "INTENT_IS_DISMISSIBLE"
        const val INTENT_TITLE = "INTENT_TITLE"
        const val INTENT_TITLE_STRING = "INTENT_TITLE_STRING"
        const val INTENT_CLOSE_VIEW_ON_URL = "INTENT_CLOSE_VIEW_ON_URL"
        const val OPEN_EXTERNAL = "OPEN_EXTERNAL"
        const val NEED_LOCATION = "NEED_LOCATION"

        /**
         * Records the URL and starts the download; the other listener values are not used.
         */
        private fun handleDownloadStart(
            fragment: BaseContentWebViewFragment,
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimeType: String?,
            contentLength: Long
        ) {
            fragment.pdfUrl = url
            fragment.download(url)
        }
    }
}
