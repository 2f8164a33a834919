/*
 * Draws the three dated kinds of HistoryItem rows in Compose, each as a full-width row with the
 * same padding. Dates are shown through Formats.formatHourMinute, and prices go through the
 * private format extension. Clicks leave through callbacks: an invoice row's button calls
 * onDownload, a validation row passes itself to onClick, and a purchase row takes no input.
 */
package com.calberio.android.eticketing.ui.components.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.sdk.tools.Formats

/**
 * An invoice: its date and price, and a button that downloads it.
 */
@Composable
fun InvoiceHistoryItem(item: HistoryItem.Invoice, onDownload: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(Formats.formatHourMinute(item.date), style = MaterialTheme.typography.body2)
            Text(item.price.format(), style = MaterialTheme.typography.subtitle1)
        }
        TextButton(onClick = onDownload, content = lambda1)
    }
}

/**
 * A purchase shows its product name, which takes up the spare width, and its price at the end; the
 * row has no click handling.
 */
@Composable
fun PurchaseHistoryItem(item: HistoryItem.Purchase) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(item.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        Text(item.price.format(), style = MaterialTheme.typography.body2)
    }
}

/**
 * A validation: the time, the product and how many units or connections it took.
 */
@Composable
fun ValidationHistoryItem(item: HistoryItem.Validation, onClick: (HistoryItem.Validation) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(Formats.formatHourMinute(item.time), style = MaterialTheme.typography.body2)
        Text(item.name, style = MaterialTheme.typography.subtitle1)
        // A transfer counts connections and any other validation counts tickets. nb both picks the
        // plural form and fills in the number, so nb = 2 gives the plural text with 2 in it.
        val plural = if (item.isTranfer) R.plurals.mticket_validated_correspondences else R.plurals.mticket_validated_tickets
        Text(LocalContext.current.resources.getQuantityString(plural, item.nb, item.nb), style = MaterialTheme.typography.body2)
    }
}

/**
 * Calls formatPrice with true as its third argument, the same call the shop uses for its prices,
 * so both screens format amounts alike.
 */
private fun PriceIncludingTaxes.format(): String = Formats.formatPrice(amount, currency, true)
