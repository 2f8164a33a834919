/*
 * Models each wallet list entry as one of four sealed variants. All four share an id, a name, an
 * image URL, a remaining ticket count, an optional caption and an enabled flag, and only the
 * ongoing and locked variants add fields of their own. Because the hierarchy is sealed, a when
 * over an item can cover every variant without an else branch.
 */
package com.calberio.android.eticketing.data.contract

import java.util.Date

/**
 * Represents a displayable item in the wallet containers list
 */
sealed class WalletContractItem {

    abstract val id: Int
    abstract val name: String
    abstract val imgUrl: String
    abstract val remainingTickets: Int
    abstract val caption: String?

    /**
     * Indicates if the Contract can be validated and its ticket consumed
     */
    abstract val enabled: Boolean

    /**
     * Plain variant for a consumable contract that is neither ongoing nor locked; the mapper
     * always sets enabled to true for it.
     */
    data class Contract(
        override val id: Int,
        override val name: String,
        override val imgUrl: String,
        override val remainingTickets: Int,
        override val caption: String?,
        override val enabled: Boolean
    ) : WalletContractItem()

    /**
     * The mapper builds this variant when the contract cannot be consumed and always sets enabled
     * to false, though the constructor accepts either value.
     */
    data class ConsumedContract(
        override val id: Int,
        override val name: String,
        override val imgUrl: String,
        override val remainingTickets: Int,
        override val caption: String?,
        override val enabled: Boolean
    ) : WalletContractItem()

    /**
     * Adds the validation quantity, an optional QR code and an absolute expiration instant, which
     * the mapper computes from the current time.
     */
    data class OngoingContract(
        override val id: Int,
        override val name: String,
        override val imgUrl: String,
        override val remainingTickets: Int,
        override val caption: String?,
        override val enabled: Boolean,
        val validationQuantity: Int,
        val qrCode: String?,
        val expirationDate: Date
    ) : WalletContractItem()

    /**
     * Adds endDate, an absolute instant derived from the contract's delay before change; the
     * mapper always builds it with enabled false.
     */
    data class LockedContract(
        override val id: Int,
        override val name: String,
        override val imgUrl: String,
        override val remainingTickets: Int,
        override val caption: String?,
        override val enabled: Boolean,
        val endDate: Date
    ) : WalletContractItem()
}
