/*
 * Holds a composable lambda for a RowScope that shows the invoice string resource as a single
 * Text.
 */
package com.calberio.android.eticketing.ui.components.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calberio.android.eticketing.R

internal val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.mTicket_invoice)) }
