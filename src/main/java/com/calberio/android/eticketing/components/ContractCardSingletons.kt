/*
 * Keeps two composable lambdas as top-level values, each created once: a padded ban icon, and a
 * ContractCard filled with a fixed sample contract whose click does nothing.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.contract.WalletContractItem

/**
 * A null content description leaves the icon out of accessibility announcements.
 */
internal val contractCardBanIcon = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ico_ban),
        contentDescription = null,
        modifier = Modifier
            .padding(16.dp)
    )
}

/**
 * Resources are read from the current composition's context each time this runs, not captured once
 * with the lambda.
 */
internal val contractCardPreview = @Composable {
    ContractCard(
        item = WalletContractItem.Contract(0, "Ticket unitaire", "", 1, "caption", false),
        resources = LocalContext.current.resources,
        onClick = {}
    )
}
