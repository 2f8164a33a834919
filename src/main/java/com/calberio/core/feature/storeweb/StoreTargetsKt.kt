/*
 * Maps each store target to the string key used for it.
 */
package com.calberio.core.feature.storeweb

/**
 * The when covers every constant with no else branch, so a new target will not compile until it
 * gets a key here.
 */
fun StoreTargets.toStringValue(): String {
    return when (this) {
        StoreTargets.CATALOG -> "catalog"
        StoreTargets.OPEN_PAYMENT -> "openPaymentTrips"
        StoreTargets.FINE_REGULARIZATION -> "fineRegularization"
        StoreTargets.DIREC_DEBIT -> "directDebits"
        StoreTargets.WALLET -> "wallet"
        StoreTargets.ORDERS -> "orders"
        // Keys do not always mirror constant names, e.g. ADDRESS gives "addresses" and
        // ACCESSIBILITY_SETTINGS gives "reducedMobility".
        StoreTargets.ADDRESS -> "addresses"
        StoreTargets.BANK_ACCOUNTS -> "bankAccounts"
        StoreTargets.ACCOUNT_LINK -> "accountLinks"
        StoreTargets.PERSONAL_DATA -> "personalData"
        StoreTargets.PERSONAL_INFO -> "informations"
        StoreTargets.PASSWORD -> "password"
        StoreTargets.ALERTING_SETTINGS -> "alertingPreferences"
        StoreTargets.ACCESSIBILITY_SETTINGS -> "reducedMobility"
    }
}
