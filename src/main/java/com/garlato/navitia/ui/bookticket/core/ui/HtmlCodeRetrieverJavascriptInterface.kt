/*
 * Bridge object for a WebView's JavaScript. When the page calls getHtml with its markup, the
 * string is forwarded unchanged to the delegate.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.webkit.JavascriptInterface

internal class HtmlCodeRetrieverJavascriptInterface(
    private val delegate: JavascriptInterfaceDelegate,
) {
    @JavascriptInterface
    fun getHtml(retrievedHtml: String) {
        delegate.onHTMLCodeRetrieved(retrievedHtml)
    }

    internal interface JavascriptInterfaceDelegate {
        fun onHTMLCodeRetrieved(retrievedHtml: String)
    }
}
