package com.calberio.android.eticketing.data

/**
 * Extension that checks that the customer has at least one available Scan or Swipe.
 *
 * @return true if the customer has at least one available Scan or Swipe, false otherwise
 */
fun OngoingContractItem.hasTransferRemaining(): Boolean =
    hasFreeTransferRemaining && (remainingValidations == null || remainingValidations!! > 0)
