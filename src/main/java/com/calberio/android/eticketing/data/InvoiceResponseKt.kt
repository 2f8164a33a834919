package com.calberio.android.eticketing.data

import com.`is`.android.sharedextensions.toDate

/**
 * Throws if downloadUrl, generationTimestamp or price is null. A missing or non-numeric id, such
 * as "12a", becomes 0. Missing contracts become an empty list.
 */
fun InvoiceResponse.toInvoice() =
    Invoice(contracts = contracts?.map { it.parse() } ?: emptyList(),
        downloadUrl = downloadUrl!!,
        generationTimestamp = generationTimestamp!!.toDate(),
        id = id?.toIntOrNull() ?: 0,
        price = price!!.toPriceIncludingTaxes())

/**
 * Throws when invoices is null. One bad entry aborts the whole conversion.
 */
fun InvoicesResponse.toInvoices() =
    invoices!!.map { invoiceResponse -> invoiceResponse.toInvoice() }
