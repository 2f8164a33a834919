/*
 * Declares what a brand item detail screen calls to build its ItemDetailInfo entries. Each getter
 * returns a Result, so a failure comes back as a value rather than an exception. The unlock,
 * return and lock code getters and checkProviderLoginState are not suspend and answer without
 * waiting. detailsInfo and currentDetailInfoPosition are observable holders the screen shares.
 */
package com.calberio.core.feature.maas

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

/**
 * The details of a brand's vehicles (car, bike, kick scooter, taxi) for one [ItemDetailContext],
 * and the codes and bookings that go with them.
 */
interface CommercialBrandItemDetailInterface {
    val context: ItemDetailContext
    val detailsInfo: MutableLiveData<List<ItemDetailInfo>>
    val currentDetailInfoPosition: MutableLiveData<Int>
    suspend fun getPlaceKickScooterInfo(): Result<ItemDetailInfo>
    suspend fun getPlaceCarInfo(callContext: String, date: String): Result<ItemDetailInfo>
    suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo>
    fun getUnlockCodeInfo(): Result<ItemDetailInfo>
    fun getReturnCodeInfo(): Result<ItemDetailInfo>
    /**
     * Returns a list of entries, like getSearchTaxisInfo, while the other getters return a single
     * one.
     */
    suspend fun getSearchCarsInfo(androidContext: Context, id: String, callContext: String, date: String): Result<List<ItemDetailInfo>>
    suspend fun getBookingInfo(androidContext: Context): Result<ItemDetailInfo>
    suspend fun getAuthCodeInfo(): Result<ItemDetailInfo>
    fun getLockCodeInfo(): Result<ItemDetailInfo>
    suspend fun getCarStationVehicleInfo(androidContext: Context, callContext: String): Result<ItemDetailInfo>
    suspend fun getSearchTaxisInfo(androidContext: Context): Result<List<ItemDetailInfo>>
    /**
     * Result<Unit>: success or failure is the whole answer.
     */
    fun checkProviderLoginState(brandId: String): Result<Unit>
    /**
     * Returns a class, not an instance, so the caller creates the fragment itself.
     */
    fun getVerificationCodeFragment(): KClass<NavigationFragment>
}
