/*
 * Defines a closed set of item kinds that share an id; NoBalance, the only kind, carries card
 * details whose number, id and type may be null.
 */
package com.calberio.model.maaspro

sealed class SopItem {

    abstract val id: String

    data class NoBalance(
            override val id: String,
            val name: String,
            val selected: Boolean,
            val cardNumber: String?,
            val expired: Boolean,
            val cardId: Int?,
            val type: String?
    ) : SopItem() {
        companion object
    }

}
