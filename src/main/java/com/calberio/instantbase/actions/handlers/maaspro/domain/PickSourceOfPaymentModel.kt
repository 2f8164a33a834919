package com.calberio.instantbase.actions.handlers.maaspro.domain

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maaspro.SopItem

/**
 * Picks the source of payment of a professional trip: the one asked for when the list holds it,
 * else the one the user marked as selected, else the first that has not expired. With no source
 * at all, the error that onNoneAvailable gives.
 */
class PickSourceOfPayment(
    private val getMixedSopUseCase: GetMixedSopUseCase?
) {

    sealed class Error : Exception() {
        object NoSopAvailable : Error()
        class NoSopSelected(override val cause: Throwable?) : Error()
    }

    suspend operator fun invoke(
        initialSop: String?,
        navigation: NavigationBundle,
        mode: Modes?,
        operatorId: String? = null,
        sopItems: List<SopItem>? = null,
        onNoneAvailable: () -> Throwable = { Error.NoSopAvailable },
    ): Result<Option<String>> {
        val items = sopItems ?: getMixedSopUseCase?.invoke(mode = mode, msp = operatorId)?.getOrNull().orEmpty()
        val usable = items.filter { (it as? SopItem.NoBalance)?.expired != true }
        val picked = usable.firstOrNull { it.id == initialSop }
            ?: usable.firstOrNull { (it as? SopItem.NoBalance)?.selected == true }
            ?: usable.firstOrNull()
            ?: return Result.error(onNoneAvailable())
        return Result.success(picked.id.some())
    }
}

/**
 * Picks the credit card to charge when the source of payment has no balance left: the selected
 * card, else the first card that has not expired.
 */
class PickFallbackCreditCard(
    private val getMixedSopUseCase: GetMixedSopUseCase?
) {

    suspend operator fun invoke(
        navigation: NavigationBundle,
        mode: Modes?,
        sopItems: List<SopItem>? = null,
        onNoneAvailable: () -> Throwable = { PickSourceOfPayment.Error.NoSopAvailable },
    ): Result<Option<String>> {
        val items = sopItems ?: getMixedSopUseCase?.invoke(mode = mode)?.getOrNull().orEmpty()
        val cards = items.filterIsInstance<SopItem.NoBalance>().filter { it.cardId != null && !it.expired }
        val picked = cards.firstOrNull { it.selected } ?: cards.firstOrNull() ?: return Result.error(onNoneAvailable())
        return Result.success(picked.id.some())
    }
}
