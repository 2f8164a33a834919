/*
 * Holds fixed composable content for a search toolbar. It provides a back arrow, a search icon, a
 * clear icon, a one-line hint text, an empty slot, and a block that places ToolbarSearchField on a
 * primary-colored strip. The icons read their content descriptions from string resources so screen
 * readers can announce them. None of the values reads any state, so each one draws the same thing
 * on every composition.
 */
package com.calberio.feature.schedules.linesearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.R
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.sdk.R as SdkR

/**
 * Static lambda holder used by [ToolbarSearchField] and the line search fragment.
 *
 * Each lambda captures nothing and is therefore kept as a single shared
 * instance (field `lambda-N`).
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletons_LineSearchFragmentKt {
    /**
     * Back arrow: it takes its tint from instantColors.onToolbar, while the search and clear icons
     * below use colors.onPrimary.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = CoreR.drawable.ic_arrow_back_black_24dp),
            contentDescription = stringResource(id = SdkR.string.back),
            tint = MaterialTheme.instantColors.onToolbar,
        )
    }

    /**
     * The onPrimary tint keeps this icon readable on a primary-colored background.
     */
    internal val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_search_white_24dp),
            contentDescription = stringResource(id = R.string.schedules_a11y_search),
            tint = MaterialTheme.colors.onPrimary,
        )
    }

    /**
     * Clear icon, tinted the same way as the search icon so the two look alike.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_close),
            contentDescription = stringResource(id = R.string.schedules_a11y_clear),
            tint = MaterialTheme.colors.onPrimary,
        )
    }

    /**
     * With maxLines 1 and an ellipsis, a long hint is cut short with "…" instead of wrapping and
     * making the field taller.
     */
    internal val lambda_4: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.schedules_linespager_search_line_or_stop_action),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Draws nothing, so it can fill a composable slot that must be given some content.
     */
    internal val lambda_5: @Composable () -> Unit = @Composable {}

    /**
     * Shows ToolbarSearchField centered in a full-width box, 128dp high, filled with the primary
     * color, with a fixed starting search text.
     */
    private val lambda_6: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .background(MaterialTheme.colors.primary),
        ) {
            // The empty onSearchChanged drops every edit, so changes to the text go nowhere.
            ToolbarSearchField(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                initialSearch = "name of li",
                onSearchChanged = {},
            )
        }
    }
}
