package com.calberio.design.compose.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Only the first occurrence of each item is styled. An empty item matches at index 0 and adds a
 * zero-length span. Overlapping items each get their own span.
 */
public fun AnnotatedString.Builder.styleMatching(
    items: List<String>,
    initialString: String,
    style: SpanStyle
) {
    items.forEach { item ->
        // Highlight the first occurrence of a match
        val index = initialString.indexOf(item)
        if (index >= 0) {
            // Add the desired style for the item text
            addStyle(style, index, index + item.length)
        }
    }
}
