/*
 * Shows a logo that Coil loads asynchronously from a nullable URL. The logo is stretched across a
 * full-width row with 16dp of padding on the start, end and bottom but none on top, so a caller
 * can add its own top inset through the modifier.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calberio.core.R

@Composable
internal fun MenuHeader(logoUrl: String?, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The image is forced to 48dp high whatever constraints it gets. One toolbar drawable
        // serves while loading, after a failed load and when logoUrl is null. The null content
        // description makes accessibility services treat the logo as decorative.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(height = 48.dp),

            contentDescription = null,
            model = logoUrl,

            placeholder = painterResource(R.drawable.ic_toolbar),
            error = painterResource(R.drawable.ic_toolbar),
            fallback = painterResource(R.drawable.ic_toolbar),
        )
    }
}
