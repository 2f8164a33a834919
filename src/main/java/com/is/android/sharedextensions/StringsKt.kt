@file:JvmName("StringsKt")

package com.`is`.android.sharedextensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Base64
import com.calberio.sdk.tools.date.ISDateFormat
import java.util.Date
import java.util.function.Function

/**
 *  This extension return true if this contains links.
 */
fun Spannable.containsLinks(): Boolean = getSpans(0, length, URLSpan::class.java).isNotEmpty()

/**
 * This extension converts Base64 string to bitmap.
 */
fun String.decodeBase64StringToBitmap(): Bitmap? {
    val imageBytes =
        Base64.decode(
            this,
            Base64.DEFAULT
        )
    return BitmapFactory.decodeByteArray(
        imageBytes,
        0,
        imageBytes.size
    )
}

/**
 * This extension convert html string to spannable and linkify it.
 *
 * @property linkifyMask used for represent regex expressions to look for
 * @property imageGetter needed for resolving html image tags sources
 * @property urlSpanFactory represent a factory for creating url spans
 *
 */
fun String.linkifyHtml(
    linkifyMask: Int = Linkify.ALL,
    imageGetter: Html.ImageGetter? = null,
    urlSpanFactory: ((String) -> URLSpan)? = null
): Spannable {
    // Parse once, then copy into a mutable SpannableString so Linkify can add spans without
    // touching the parsed result.
    val html = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
    // Anchors from the HTML are captured before linkifying, since Linkify.addLinks drops existing
    // URLSpans from the text it processes.
    val existingSpans = html.getSpans(0, html.length, URLSpan::class.java)
    val content = SpannableString(html)
    // The span-factory overload of Linkify.addLinks exists only from Android Q; older devices
    // ignore urlSpanFactory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val spanFactory = urlSpanFactory?.let { urlSpanFactory -> Function<String, URLSpan> { value -> urlSpanFactory(value) } }
        Linkify.addLinks(content, linkifyMask, spanFactory)
    } else Linkify.addLinks(content, linkifyMask)
    // Re-attach the original HTML anchors at the offsets they had in the parsed text; the copy
    // keeps the same characters, so the offsets still match.
    existingSpans.forEach {
        val start = html.getSpanStart(it)
        val end = html.getSpanEnd(it)
        content.setSpan(it, start, end, 0)
    }
    return content
}

/**
 * This extension parses this String as a color, adding a leading "#" when missing.
 *
 * @property defaultColor which will be applied if the parse fail
 * @returns the parsed color
 */
fun String?.parseColor(defaultColor: Int) = try {
    // A null receiver goes to the else branch as "#null", which fails to parse and yields
    // defaultColor.
    if (this != null && this.startsWith("#")) Color.parseColor(this)
    else Color.parseColor("#$this")
} catch (e: Exception) {
    // Any parse failure, such as "zzz" or an empty string, falls back to defaultColor rather than
    // throwing.
    defaultColor
}

/**
 * This extensions extract querry variable in String
 *
 * @property query name of the querry variable to get
 * @returns the variable value
 */
fun String.queryParams(query: String): String {
    val uri = UrlQuerySanitizer()
    uri.allowUnregisteredParamaters = true
    uri.parseUrl(this.replace("#", "?"))
    // A missing parameter gives "" rather than null.
    return uri.getValue(query) ?: ""
}

/**
 * This extension parses this String into a Date, or returns the current date if parsing fails.
 *
 * @property format the pattern describing the date and time format
 * @returns the associated Date
 */

fun String.toDate(format: String = "yyyy-MM-dd'T'HH:mm:ssZ") = try {
    // A null parse result or any thrown exception both yield the current time, so callers cannot
    // tell a failed parse from "now".
    ISDateFormat(format).parse(this) ?: Date()
} catch (exception: Exception) {
    Date()
}
