/*
 * Renders a paragraph in which one phrase is styled as a link, and sends each tap either to a link
 * callback or to a general callback. The text is split around the phrase and rebuilt as an
 * annotated string of up to three spans, then shown by ClickableText, whose tap offset picks the
 * callback when exact clicks are required. The URL is a format pattern filled with a network id
 * read from the current context. Both the tap handler and the first accessibility action make the
 * same call, so they open the same address.
 */
package com.calberio.feature.privacypolicy.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.calberio.core.R
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.design.compose.util.instantColors

@Composable
fun PrivacyClickableDescription(
    text: String,
    textToExtract: String,
    url: String,
    onLinkClicked: (String, Int) -> Unit,
    onGeneralClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.empty,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.instantColors.onSurface,
    requiresExactClick: Boolean = false,
) {
    // Splitting on the phrase puts the text before it at index 0 and the text after it at index 1.
    // If the phrase is absent, the list has one element, the whole text, and no link span is
    // built. For example, "Read our policy now" split on "policy" gives ["Read our ", " now"].
    val description = text.split(textToExtract)

    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = textColor,
                fontWeight = fontWeight
            )
        ) {
            append(description[0])
        }

        // Only a found phrase gets the bold, underlined, primary-coloured span, placed between the
        // two plain spans.
        if (description.size > 1) {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(textToExtract)
            }

            withStyle(
                style = SpanStyle(
                    color = textColor,
                    fontWeight = fontWeight
                )
            ) {
                append(description[1])
            }
        }
    }

    // This is resolved during composition because LocalContext can only be read there, not inside
    // the click lambdas.
    val networkId =
        BuildParameterResolver.networkId(LocalContext.current)
    ClickableText(
        text = annotatedString,
        modifier = modifier.semantics(mergeDescendants = false) {
            // split always returns at least one element, so these actions are always set; the
            // first one is labelled with the link text.
            if (description.isNotEmpty()) {
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = textToExtract,
                        action = {
                            onLinkClicked.invoke(url.format(networkId), titleRes)
                            true
                        },
                    ),
                    CustomAccessibilityAction(
                        label = "Click",
                        action = {
                            onGeneralClick.invoke()
                            true
                        },
                    ),
                )
            }
        },
        onClick = {
            if (requiresExactClick) {
                // Only a click on the extracted text opens the link
                val begin = description.first().length
                // The range excludes its end, so a click on the character just after the link
                // text is a general click.
                val end = description.first().length + textToExtract.length
                // With "Read our " (9 characters) before "policy" (6 characters), tap offsets 9
                // through 14 open the link and any other offset is a general click.
                if (it in begin until end) {
                    onLinkClicked.invoke(url.format(networkId), titleRes)
                    return@ClickableText
                }
                onGeneralClick.invoke()
            } else {
                // Without exact clicks, a tap anywhere opens the link. In that case onGeneralClick
                // is reached only through the accessibility action.
                onLinkClicked.invoke(url.format(networkId), titleRes)
                return@ClickableText
            }
        },
    )
}
