/*
 * Converts a domain Contract into the matching WalletContractItem variant, copying the product's
 * label, image URL and caption alongside the contract's id and ticket count. The when takes the
 * first state that matches, in a fixed order: ongoing, then locked, then not consumable, otherwise
 * plain. Relative second counts become absolute Dates measured from the clock at conversion time,
 * so a stored item's dates do not move as time passes.
 */
@file:JvmName("WalletContractItemKt")

package com.calberio.android.eticketing.data.contract

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.canBeConsumed
import com.calberio.android.eticketing.data.isLocked
import com.calberio.android.eticketing.data.isOngoing
import com.`is`.android.sharedextensions.CalendarType
import com.`is`.android.sharedextensions.add
import java.util.Date

/**
 * Order matters here: a contract that is both ongoing and locked becomes OngoingContract, and one
 * that is locked and cannot be consumed becomes LockedContract.
 */
fun Contract.toWalletContractItem(): WalletContractItem = when {
    // remainingTime is passed through toInt and added as seconds to now; for example, a
    // remainingTime of 90 mapped at 12:00:00 gives an expiration of 12:01:30.
    isOngoing() -> WalletContractItem.OngoingContract(
        id = this.id,
        name = this.product.label,
        imgUrl = this.product.imgUrl,
        remainingTickets = this.remainingTickets,
        caption = this.product.caption,
        enabled = true,
        validationQuantity = this.activeTickets,
        qrCode = this.qrCode,
        expirationDate = Date().add(CalendarType.SECOND, this.remainingTime.toInt())
    )
    // A null delayBeforeChange counts as zero, which makes endDate the current time.
    isLocked() -> WalletContractItem.LockedContract(
        id = this.id,
        name = this.product.label,
        imgUrl = this.product.imgUrl,
        remainingTickets = this.remainingTickets,
        caption = this.product.caption,
        enabled = false,
        endDate = Date().add(CalendarType.SECOND, this.delayBeforeChange ?: 0)
    )
    // Reached only when the contract is neither ongoing nor locked.
    !canBeConsumed() -> WalletContractItem.ConsumedContract(
        id = this.id,
        name = this.product.label,
        imgUrl = this.product.imgUrl,
        remainingTickets = this.remainingTickets,
        caption = this.product.caption,
        enabled = false
    )
    else -> WalletContractItem.Contract(
        id = this.id,
        name = this.product.label,
        imgUrl = this.product.imgUrl,
        remainingTickets = this.remainingTickets,
        caption = this.product.caption,
        enabled = true
    )
}
