/*
 * Declares two composable row contents as top-level values, each a RowScope lambda that a caller
 * can pass as the content slot of a row-based component. The first shows only a text label from
 * this module's strings. The second lays out a 20dp primary-tinted download icon, a 4dp gap and a
 * primary-coloured body2 label, with the icon taken from the design module's resources.
 */
package com.calberio.android.eticketing.ui.buys

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R
import com.calberio.design.R as DesignR

val lambda1: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.mTicket_tickets_catalog_od_button_define)
        )
    }

val lambda2: @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_download),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.primary
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(R.string.mticket_product_add_document),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body2
        )
    }
