package com.calberio.instantbase.actions.handlers.maaspro.domain

import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.MonadicComprehension
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maaspro.SopItem

class PickSourceOfPaymentAndFallback(
    private val getSop: GetMixedSopUseCase?,
    private val pickSop: PickSourceOfPayment,
    private val pickFallbackCreditCard: PickFallbackCreditCard
) {

    /**
     * Pick a source of payment and a fallback credit card
     *
     * A fallback credit card is picked unless the source of payment is [SopItem.NoBalance].
     *  If the MaasPro feature is disabled, or no sop inventory is available, an empty sop id is returned.
     *
     * @param initialSop the already selected sop, will not be used if it's not in the sop inventory anymore
     * @param navigation navigation bundle used to check the feature and to pick the sops
     * @param mode transport mode the sops are picked for
     * @param startingSops pass this list to override the sop inventory
     * @param onNoneAvailable provides the error used when no sop is available
     * @return pair SopId and fallback creditCardId, Null if not needed (or an error)
     */
    suspend operator fun invoke(
        initialSop: String? = null,
        navigation: NavigationBundle,
        mode: Modes?,
        startingSops: List<SopItem>? = null,
        operatorId: String? = null,
        onNoneAvailable: () -> Throwable = { PickSourceOfPayment.Error.NoSopAvailable },
    ): Result<Pair<String?, Int?>> {
        // With MaasPro disabled, nothing is fetched and the result is an empty sop id with no
        // card.
        if (!hasFeature(navigation.context, MaasPro)) return Result.success("" to null)

        // A caller-supplied startingSops list skips the use case entirely; a null use case or a
        // failed fetch ends with an empty sop id and no fallback.
        val sopItems: List<SopItem> = startingSops ?: getSop?.invoke(mode, operatorId)?.getOrNull() ?: return Result.success("" to null)

        return MonadicComprehension {
            // abortOnError ends the comprehension with the pick error, so no fallback is attempted
            // after a failed pick.
            val sopId = pickSop(initialSop, navigation, mode, operatorId, sopItems, onNoneAvailable).abortOnError().orNull()

            // When the picked sop is a NoBalance item, no fallback card is picked, so
            // pickFallbackCreditCard is never called for it.
            if (sopItems.find { it.id == sopId } is SopItem.NoBalance) return@MonadicComprehension Result.success(sopId to null)

            // we may need a fallback creditCard for recharge
            val creditCardSopId = pickFallbackCreditCard(navigation, mode, sopItems, onNoneAvailable).abortOnError().orNull()

            // The fallback id maps to a card only if it matches a NoBalance item in sopItems; any
            // other match or a null id gives a null card id.
            val creditCardId = (sopItems.firstOrNull { it is SopItem.NoBalance && it.id == creditCardSopId } as? SopItem.NoBalance)?.cardId

            Result.success(sopId to creditCardId)
        }
    }
}
