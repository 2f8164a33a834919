/*
 * Destinations within the store web feature; toStringValue maps each one to a string key.
 */
package com.calberio.core.feature.storeweb

enum class StoreTargets {
    CATALOG,
    OPEN_PAYMENT,
    FINE_REGULARIZATION,
    DIREC_DEBIT,
    WALLET,
    ORDERS,
    ADDRESS,
    BANK_ACCOUNTS,
    ACCOUNT_LINK,
    PERSONAL_DATA,
    PERSONAL_INFO,
    PASSWORD,
    ALERTING_SETTINGS,
    ACCESSIBILITY_SETTINGS
}
