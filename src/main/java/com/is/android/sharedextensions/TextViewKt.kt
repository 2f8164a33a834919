package com.`is`.android.sharedextensions

import android.text.Html
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Method returning true if the test contains link(s), false if not.
 */
fun Spanned.containsLinks(): Boolean {
    return getSpans(0, length, URLSpan::class.java).isNotEmpty()
}

/**
 * Method that handle escaped HTML tags (for instance: <p></p>, <b></b>, <br/>)
 * and setting it to the current TextView.
 */
fun TextView.displayHtmlText(message: String?) {
    // A null message leaves the current text untouched instead of clearing it.
    message?.let { text = it.toHtmlText() }
}

/**
 * Method that handle escaped HTML tags (for instance: <p></p>, <b></b>, <br/>)
 * and converts it into [Spanned] type.
 */
fun String.toHtmlText(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
