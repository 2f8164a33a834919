/*
 * Draws a two-line caption block, with a half-transparent title above a medium-weight value whose
 * text comes from stringResource(). Passing null instead of an InformationBox draws the same
 * layout as fading placeholder shapes, so a caller can show the block before its data is ready.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.util.colorResource
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * A null color leaves the value text in the color the caption style would give it.
 */
data class InformationBox(
    val title: StringResource,
    val value: StringResource,
    val color: ColorResource?
)

@Composable
fun InformationBlock(box: InformationBox?) {
    Column(verticalArrangement = Arrangement.Top) {
        // With a null box the text is an empty string, and the placeholder modifier covers it.
        Text(
            text = box?.title?.stringResource() ?: "",
            modifier = Modifier
                .alpha(0.5f)
                .placeholder(
                    visible = box == null,
                    highlight = PlaceholderHighlight.fade()
                ),
            style = MaterialTheme.typography.caption
        )
        Spacer(Modifier.size(2.dp))
        // Unlike the title, the value keeps full opacity and uses the box's color, falling back to
        // Color.Unspecified so the style's color applies.
        Text(
            text = box?.value?.stringResource() ?: "",
            modifier = Modifier.placeholder(
                visible = box == null,
                highlight = PlaceholderHighlight.fade()
            ),
            color = box?.color?.let { colorResource(it) } ?: Color.Unspecified,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.caption
        )
    }
}
