/*
 * Serves detail info for a vehicle at a place by calling one of three injected use cases with the
 * place item id and the context id, and wraps the outcome in Result. The three place getters
 * require the context to be ItemDetailContext.Place. With any other variant the cast throws
 * ClassCastException before the try block, so the exception reaches the caller instead of becoming
 * Result.Error. Every other request in the interface throws IllegalStateException, so only the
 * place getters give answers here.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

/**
 * The context is fixed at construction, and it decides which ids every place lookup uses.
 */
class CommercialBrandItemDetailDefault(
    override val context: ItemDetailContext,
    private val getCar: GetProximityCarStationCarDetailUseCase,
    private val getBike: GetProximityBikeStationBikeDetailUseCase,
    private val getKickScooter: GetProximityKickScooterStationKickScooterDetailUseCase,
) : CommercialBrandItemDetailInterface {

    override suspend fun getPlaceKickScooterInfo(): Result<ItemDetailInfo> {
        val kickScooterContext = context as ItemDetailContext.Place
        return try {
            // An Exception thrown by the use case comes back as Result.Error, while a returned
            // value is wrapped in Result.Success.
            Result.Success(getKickScooter(kickScooterContext.placeItemId, kickScooterContext.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * callContext and date are not read here; the car lookup takes the same two ids as the bike
     * and scooter getters.
     */
    override suspend fun getPlaceCarInfo(callContext: String, date: String): Result<ItemDetailInfo> {
        val carContext = context as ItemDetailContext.Place
        return try {
            Result.Success(getCar(carContext.placeItemId, carContext.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo> {
        val bikeContext = context as ItemDetailContext.Place
        return try {
            Result.Success(getBike(bikeContext.placeItemId, bikeContext.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Observers can subscribe, but this class never sets a value, so it stays empty unless other
     * code posts one.
     */
    override val detailsInfo = MutableLiveData<List<ItemDetailInfo>>()

    /**
     * This override and each one after it throw rather than return Result.Error, so callers must
     * not send these requests to this implementation.
     */
    override fun getUnlockCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getReturnCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getSearchCarsInfo(
        androidContext: Context,
        id: String,
        callContext: String,
        date: String
    ): Result<List<ItemDetailInfo>> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getBookingInfo(androidContext: Context): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getAuthCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getLockCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getCarStationVehicleInfo(
        androidContext: Context,
        callContext: String
    ): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getSearchTaxisInfo(androidContext: Context): Result<List<ItemDetailInfo>> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun checkProviderLoginState(brandId: String): Result<Unit> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    /**
     * Starts with no value, and nothing in this class updates it.
     */
    override val currentDetailInfoPosition = MutableLiveData<Int>()

    override fun getVerificationCodeFragment(): KClass<NavigationFragment> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }
}
