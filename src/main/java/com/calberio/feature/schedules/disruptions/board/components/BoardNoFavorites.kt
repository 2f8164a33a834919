/*
 * Shows a placeholder card whose italic, light grey message comes from the no-favorites string
 * resource, along with a preview of it.
 */
package com.calberio.feature.schedules.disruptions.board.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.disruptions.R

/**
 * The caller's modifier is applied first, and then the card's full width and 8dp bottom padding
 * are added. The padding sits outside the card and spaces it from whatever follows.
 */
@Composable
fun BoardNoFavorites(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 7.dp
    ) {
        // The 16dp padding keeps the message off the card edges. The colour comes from the
        // instantColors theme extension, not from the Material palette.
        Text(
            text = stringResource(id = R.string.schedules_board_disruptions_no_favorites),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.instantColors.lightGreyText,
            fontStyle = FontStyle.Italic
        )
    }
}

/**
 * Renders the card with the default Modifier, which adds no outer layout of its own.
 */
@Preview
@Composable
private fun BoardNoFavoritesPreview() {
    BoardNoFavorites()
}
