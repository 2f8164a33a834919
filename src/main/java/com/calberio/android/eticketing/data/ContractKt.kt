/*
 * Extension functions that derive a contract's state flags and can merge a contract list by
 * product. groupItems keys each contract through groupingRules and isOngoing. A merged entry
 * carries the summed remainingTickets and has validation turned off, so canBeConsumed returns
 * false for it.
 */
package com.calberio.android.eticketing.data

fun List<Contract>.groupItems(groupingEnabled: Boolean): List<Contract> {
    return if (!groupingEnabled) {
        this
    } else {
        // Only contracts with exactly one remaining ticket that are not ongoing share the plain
        // product id key; every other contract gets a unique productId_contractId key and stays on
        // its own. For example, three such contracts of product 7 become one entry with
        // remainingTickets 3.
        val pairs = groupBy {
            if (
                it.groupingRules(
                    { atLeastOneTicket -> atLeastOneTicket.remainingTickets == 1 },
                    { inactive -> !inactive.isOngoing() }
                )
            ) it.product.id.toString()
            else "${it.product.id}_${it.id}"
        }.map {
            if (it.value.size == 1) {
                it.value.first()
            } else if (it.value.size > 1) {
                it.value.firstOrNull()?.let { contract ->
                    val productCount = it.value.sumOf { sum -> sum.remainingTickets }
                    contract.copy(
                        remainingTickets = productCount,
                        product = contract.product.copy(validationEnabled = false)
                    )
                }
            } else {
                null
            }
        }
        pairs.filterNotNull()
    }
}

/**
 * A remaining time of zero or less sets activeTickets to 0, which makes isOngoing false.
 */
fun Contract.updateRemainingTime(remainingTime: Long, activeTickets: Int): Contract = copy(
    remainingTime = remainingTime,
    activeTickets = if (remainingTime > 0) activeTickets else 0
)

fun Contract.canBeConsumed(): Boolean = !isDisabled() && product.validationEnabled

fun Contract.isOngoing(): Boolean = status == StatusType.ACTIVE && activeTickets > 0

fun Contract.isDisabled(): Boolean = status == StatusType.CONSUMED || (
        product.productType != ProductType.PASS && remainingTickets == 0 && activeTickets <= 0
        )

fun Contract.isLocked(): Boolean = !onThisSupport && delayBeforeChange != null

fun Contract.groupingRules(vararg rules: (Contract) -> Boolean): Boolean {
    return rules.all { it.invoke(this) }
}
