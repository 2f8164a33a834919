package com.`is`.android.sharedextensions

import android.webkit.WebView

/**
 * Render url as string - handle .pdf files with the Google Drive viewer
 */
fun WebView.loadUrlString(url: String) {
    // Only a URL ending exactly in ".pdf" is routed through the viewer; the URL is inserted
    // without encoding, so its own query characters mix into the viewer's query.
    if (url.endsWith(".pdf")) {
        loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
    } else {
        loadUrl(url)
    }
}
