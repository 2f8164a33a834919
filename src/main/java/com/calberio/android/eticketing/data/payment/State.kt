package com.calberio.android.eticketing.data.payment

import com.calberio.android.eticketing.data.PaymentState

/**
 * Picks the status with this state's exact name. valueOf throws IllegalArgumentException when none
 * matches.
 */
fun PaymentState.toResultState(): PaymentResultStatus {
    return PaymentResultStatus.valueOf(name)
}
