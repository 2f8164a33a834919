/*
 * Lays out a buy action's content in a row: a cart icon followed by the localized buy text.
 */
package com.calberio.android.eticketing.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R

@Composable
public fun RowScope.EticketingBuyContent() {
    // The content description is null, so accessibility services skip the icon and rely on the
    // text beside it.
    Icon(painter = painterResource(id = R.drawable.ic_shopping_cart), contentDescription = null)
    Text(text = stringResource(id = R.string.mticket_wallet_buy), modifier = Modifier.padding(8.dp))
}
