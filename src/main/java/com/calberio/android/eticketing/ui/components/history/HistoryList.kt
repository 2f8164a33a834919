/*
 * Shows history items in a lazily composed column and picks a row composable for each HistoryItem
 * subtype. Validation clicks and invoice downloads go back to the caller through the two
 * callbacks.
 */
package com.calberio.android.eticketing.ui.components.history

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

import com.calberio.android.eticketing.ui.histories.HistoryItem

@Composable
fun HistoryList(
    items: List<HistoryItem>,
    onValidationClick: (HistoryItem.Validation) -> Unit,
    onDownloadInvoice: (HistoryItem.Invoice) -> Unit
) {
    LazyColumn {
        items(items) { item ->
            when (item) {
                is HistoryItem.Header -> HistoryHeader(item.date)
                is HistoryItem.Invoice -> InvoiceHistoryItem(item) { onDownloadInvoice(item) }
                is HistoryItem.Purchase -> PurchaseHistoryItem(item)
                is HistoryItem.Validation -> ValidationHistoryItem(item, onValidationClick)
            }
        }
    }
}
