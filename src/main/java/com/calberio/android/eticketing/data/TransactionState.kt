/*
 * Classifies a transaction as paying, free or unknown.
 */
package com.calberio.android.eticketing.data

enum class TransactionState {
    PAYING, FREE, UNKNOWN
}
