package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.ui.histories.HistoryItem
import java.util.Calendar
import java.util.Date

/**
 * Validations, newest first, under a header for each day.
 */
fun List<ValidationHistory>.toHistory(): List<HistoryItem> =
    withDayHeaders(map {
        HistoryItem.Validation(
            time = it.validationTimestamp,
            name = it.productLabel,
            proof = it.qrCode.orEmpty(),
            nb = it.numberOfUnitsValidated,
            isTranfer = it.isATransfer,
            contractId = it.contractId,
        )
    }) { it.time }

/**
 * Purchased contracts, newest first, under a header for each day; a contract without a creation
 * date is left out.
 */
fun toHistory(contracts: List<Contract>): List<HistoryItem> =
    withDayHeaders(contracts.mapNotNull { contract ->
        contract.creationDate?.let { HistoryItem.Purchase(it, contract.product.label, contract.product.priceIncludingTaxes) }
    }) { it.date }

/**
 * Invoices, newest first, under a header for each day.
 */
fun toHistoryInvoices(invoices: List<Invoice>): List<HistoryItem> =
    withDayHeaders(invoices.map { HistoryItem.Invoice(it.id, it.generationTimestamp, it.price) }) { it.date }

private fun <T : HistoryItem> withDayHeaders(items: List<T>, dateOf: (T) -> Date): List<HistoryItem> =
    items.sortedByDescending { dateOf(it) }
        .groupBy { startOfDay(dateOf(it)) }
        .flatMap { (day, dayItems) -> listOf(HistoryItem.Header(day)) + dayItems }

private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
