/*
 * Renders the localized use label as one Text, callable only inside a Row's content since it
 * extends RowScope.
 */
package com.calberio.android.eticketing.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.android.eticketing.R

@Composable
public fun RowScope.ContractDetailsUseLabel() {
    Text(stringResource(id = R.string.mticket_wallet_details_use))
}
