/*
 * Draws one FAQ entry as a padded row, with its number in a circled badge next to HTML-formatted
 * text, followed by a divider. The HTML is turned into an annotated string so that Compose Text
 * can show its styling.
 */
package com.calberio.android.mticket.commons.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.calberio.design.compose.util.toAnnotatedString

@Composable
fun FaqInfoCard(
    position: Int,
    text: String
) {

    Row(
        Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The number is centred in a 24dp box whose circular border uses the theme's primary
        // colour.
        Text(
            position.toString(),
            Modifier
                .border(1.dp, MaterialTheme.colors.primary, CircleShape)
                .size(24.dp),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.width(8.dp))
        // Compact mode puts fewer line breaks between block elements than legacy mode.
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        Text(spanned.toAnnotatedString(), fontSize = 16.sp)
    }
    // The divider is emitted after the Row as a sibling, so where it appears depends on the
    // caller's layout, such as a Column.
    Divider(Modifier.fillMaxWidth())
}
