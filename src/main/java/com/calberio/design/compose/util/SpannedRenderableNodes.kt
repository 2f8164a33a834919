/*
 * Turns a Spanned into per-line Compose texts that keep their bold, italic, underline and link
 * spans, then draws them as a column of clickable texts. Links are stored as string annotations
 * under one shared tag, so the drawing step can colour them from the theme and map a tap offset
 * back to the link's url.
 */
package com.calberio.design.compose.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Both the builder and the tap handler look annotations up by this tag, so they must use the same
 * one.
 */
private const val URL_TAG = "URL"

/**
 * One line of a spanned text, ready to draw: its text with the bold, italic and underline spans and
 * the links (as [URL_TAG] annotations) it had.
 */
class RenderableComposeNode(val text: AnnotatedString)

/**
 * Splits the spanned text at its line breaks into nodes that keep their styles and links.
 */
fun Spanned.asRenderableComposeNodes(): List<RenderableComposeNode> {
    val whole = buildAnnotatedString {
        append(this@asRenderableComposeNodes.toString())
        getSpans(0, length, Any::class.java).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is URLSpan -> {
                    // A link gets an underline plus an annotation that holds its url over the same
                    // range.
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    addStringAnnotation(URL_TAG, span.url, start, end)
                }
            }
        }
    }
    /**
     * Offset of the current line in the whole text; each step adds the line's length plus one for
     * the removed '\n'.
     */
    var lineStart = 0
    /**
     * For "ab\ncd" the nodes cover 0..2 and 3..5; subSequence keeps styles and annotations clipped
     * to each range, and a trailing newline yields an empty last node.
     */
    return whole.text.split('\n').map { line ->
        RenderableComposeNode(whole.subSequence(lineStart, lineStart + line.length)).also {
            lineStart += line.length + 1
        }
    }
}

/**
 * Draws the nodes one under the other; a tap on a link gives its url to onLinkClicked.
 */
@Composable
fun SpannedRenderableNodeList(
    nodes: List<RenderableComposeNode>,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit,
) {
    // The link colour is applied here from the theme, not stored in the nodes.
    val linkColor = MaterialTheme.colors.primary
    Column(modifier) {
        nodes.forEach { node ->
            val text = buildAnnotatedString {
                append(node.text)
                node.text.getStringAnnotations(URL_TAG, 0, node.text.length).forEach {
                    addStyle(SpanStyle(color = linkColor), it.start, it.end)
                }
            }
            // A tap looks up the url annotations covering that offset and passes the first url on;
            // a tap outside any link does nothing.
            ClickableText(
                text = text,
                style = LocalTextStyle.current.copy(color = LocalContentColor.current),
            ) { offset ->
                text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onLinkClicked(it.item) }
            }
        }
    }
}
