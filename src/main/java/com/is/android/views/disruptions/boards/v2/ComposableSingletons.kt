/*
 * Holds three composable lambdas as properties of one object, so each is built once and reused
 * instead of recreated at each call site: a refresh button label, a connection error view and an
 * empty placeholder.
 */
package com.`is`.android.views.disruptions.boards.v2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.`is`.android.R as AppR

object ComposableSingletons {

    // Label shown inside the refresh text button.
    val refreshButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.empty_refresh_button_title), modifier = Modifier.padding(10.dp))
    }
    val connectionErrorContent: @Composable () -> Unit = {
        ErrorView(AppR.drawable.ic_error_black_24dp, R.string.error_connection) {}
    }
    /**
     * Draws nothing, for slots that must take a composable but should show no content.
     */
    val emptyContent: @Composable () -> Unit = { }
}
