/*
 * Renders one schedule line as a header row, with a mode-and-line badge, the line's name and
 * capitalized mode name, then a favorite toggle and a PDF download button. The header keeps no
 * state of its own: favorite and PDF clicks go up through the callbacks, and the caller supplies
 * the current line and PDF state.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.model.core.data.transport.toLegacy

@Composable
internal fun LineHeader(
    line: Line,
    pdfViewState: PdfViewState,
    favoriteClicked: (value: Boolean) -> Unit,
    onPdfClicked: (line: Line) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colors.onSurface,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Merging descendants makes the badge and both texts read as one accessibility node, and
        // weight(1f) gives this group all the width the two buttons leave free.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ModeAndLine(
                mode = line.mode.toLegacy(),
                color = Color(line.color),
                number = line.number,
                iconName = line.iconName,
                commercialMode = line.commercialMode,
            )
            // The weight here lets the text column shrink, so long names ellipsize after two lines
            // rather than pushing the badge aside.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = line.name,
                    color = textColor,
                    style = MaterialTheme.typography.subtitle2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The mode name comes from the current context's resources, so it is looked up at
                // composition time.
                Text(
                    text = line.mode.toLegacy().getCapitalizedModeName(LocalContext.current.resources),
                    color = textColor,
                    style = MaterialTheme.typography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The callback gets the negated flag, so for isFavorite true it receives false, and the
        // header shows the change only once the caller passes an updated line.
        FavoriteIconButton(
            isFavorite = line.isFavorite,
            onClick = { favoriteClicked(!line.isFavorite) },
        )
        PdfDownloadIconButton(
            available = pdfViewState.available,
            loading = pdfViewState.loading,
            onClick = { onPdfClicked(line) },
        )
    }
}
