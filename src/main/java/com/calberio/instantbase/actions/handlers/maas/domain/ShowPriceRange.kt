/*
 * Shows the quote screen in the bottom sheet for a vehicle and then looks up that vehicle's price
 * table, reducing the lookup to a Unit result. Both public methods follow this same order and
 * differ only in how the quote arguments are built. Each returns null when the repository or its
 * priceTable is null.
 */
package com.calberio.instantbase.actions.handlers.maas.domain

import androidx.annotation.StringRes
import com.dropbox.android.external.store4.get
import com.calberio.core.util.Feature
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.maas.pricetable.PriceTableQuery
import com.calberio.feature.interop.maas.pricetable.PriceTableRepository
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action

class ShowPriceRange(private val priceTable: PriceTableRepository?) {

    /**
     * Reads the store with the operator and vehicle ids as the key. An Error is returned
     * unchanged. Any other result is cast to Success, so an unexpected subtype throws
     * ClassCastException. A successful result is replaced by Success(Unit), so callers learn only
     * whether the lookup worked.
     */
    private suspend fun checkPrice(operatorId: String, vehicleId: String): Result<Unit>? {
        val result = priceTable?.priceTable?.get(
            key = PriceTableQuery(operatorId, vehicleId)
        ) ?: return null
        return when (result) {
            is Result.Error -> result
            else -> {
                result as Result.Success<*>
                Result.Success(Unit)
            }
        }
    }

    suspend fun forFreeFloating(
        navigation: NavigationBundle,
        vehicleId: String,
        brandId: String,
        actions: List<Action>
    ): com.calberio.core.utilities.result.Result<Unit>? {
        navigation.bottomSheetController.displayFeatureFragmentInBottomSheet(
            fragment = "com.calberio.maas.quote.ui.QuoteFragment",
            arguments = Feature.Maas.Quote.freeFloatingVehicle(
                vehicleId = vehicleId,
                brandId = brandId,
                actions = actions
            )
        )
        // The sheet is already displayed at this point, so it stays visible even when this lookup
        // returns an Error or null.
        return checkPrice(operatorId = brandId, vehicleId = vehicleId)
    }

    suspend fun forGenericVehicle(
        navigation: NavigationBundle,
        vehicleId: String,
        brandId: String?,
        @StringRes labelRes: Int,
    ): com.calberio.core.utilities.result.Result<Unit>? {
        // brandId must be non-null: the !! in the arguments throws NullPointerException before the
        // sheet is shown or the price is checked.
        navigation.bottomSheetController.displayFeatureFragmentInBottomSheet(
            fragment = "com.calberio.maas.quote.ui.QuoteFragment",
            arguments = Feature.Maas.Quote.genericVehicle(
                vehicleId = vehicleId,
                brandId = brandId!!,
                actions = listOf(
                    Action.Maas.UsageWebservice(
                        type = Action.Type.PRIMARY,
                        labelRes = labelRes,
                        vehicleId = vehicleId,
                        brandId = brandId,
                        enabled = true
                    )
                )
            )
        )
        return checkPrice(operatorId = brandId, vehicleId = vehicleId)
    }
}
