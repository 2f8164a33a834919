/*
 * Declares the contract for vehicle unlock, lock and return, car bookings and cancellation,
 * invoice download, QR-code vehicle lookup, booking navigation, provider management and taxi
 * booking with payment handling. Most operations are suspending calls that return a Result, which
 * carries either a value or an error, so callers branch on it instead of catching exceptions. The
 * taxi and payment methods do not suspend and return nothing: they take a CoroutineScope, a
 * NavController, an optional loader LiveData and, for two of them, success and error callbacks.
 * Outcomes are reported through these arguments rather than a return value.
 */
package com.calberio.core.feature.maas

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.journey.TaxiSearchRequest
import com.calberio.model.maas.data.QrCodeVehicle
import com.calberio.model.maas.data.booking.Book
import com.ncapdevi.fragnav.NavController
import java.util.Date
import kotlinx.coroutines.CoroutineScope

interface MaasRepository {

    /**
     * Succeeds with a Book. The position, source-of-payment id and fallback payment-means id may
     * all be null.
     */
    suspend fun postUnlockVehicle(
        id: String,
        brandId: String,
        position: LatLng?,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book>

    /**
     * Unlike postUnlockVehicle, the vehicle is identified by a nullable code rather than a
     * non-null id.
     */
    suspend fun postUnlockVehicleWithCode(
        code: String?,
        latLng: LatLng?,
        brandId: String,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book>

    suspend fun postLockVehicleWithCode(
        code: String?,
        latLng: LatLng?,
        brandId: String
    ): Result<Unit>

    /**
     * Differs from postLockVehicleWithCode only by the non-null usageKey that comes first.
     */
    suspend fun postReturnVehicleWithCode(
        usageKey: String,
        code: String?,
        latLng: LatLng?,
        brandId: String
    ): Result<Unit>

    /**
     * The booking outcome is a String on success. The three bookCar variants add dates and then
     * payment, engine and quote arguments on top of the same first four parameters.
     */
    suspend fun bookCar(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String?
    ): Result<String>

    suspend fun bookCarWithDates(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String?,
        startDate: Date,
        endDate: Date
    ): Result<String>

    suspend fun cancelBooking(
        id: String,
        brandId: String
    ): Result<Unit>

    suspend fun bookCarWithPaymentInfoAndEngine(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String?,
        sopId: String?,
        paymentMeansFallbackId: Int?,
        engineType: String?,
        quoteId: String?,
        startDate: Date,
        endDate: Date
    ): Result<String>


    /**
     * This does not suspend and returns nothing, so a caller gets no signal of whether a download
     * started or failed.
     */
    fun startInvoiceDownloader(
        context: Context,
        brandId: String,
        bookingId: String
    )

    suspend fun getVehiclesFromQrCode(qrCode: String): Result<List<QrCodeVehicle>>
    fun navigateToBooking(
        navController: NavController,
        bookingId: String,
        brandId: String
    )

    /**
     * Returns Unit with no Result, so a failure can only reach the caller as a thrown exception.
     */
    suspend fun refreshProviders()
    /**
     * Builds an Action synchronously from the request, with no Result wrapper around it.
     */
    fun getTaxiAction(request: TaxiSearchRequest): Action
    fun verifyBookTaxi(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess:() -> Unit,
        onError:(Result.Error) -> Unit
    )

    /**
     * Takes the same arguments as verifyBookTaxi plus a nullable sourceOfPayment.
     */
    fun bookTaxiAction(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess:() -> Unit,
        onError:(Result.Error) -> Unit,
        sourceOfPayment: String?
    )

    /**
     * The two handlePaymentResponse overloads differ only in the action type. Kotlin picks one by
     * the static type of the action argument at the call site.
     */
    fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.MaasUsageTaxiWebservice,
        paymentResponse: Result<String>
    )

    fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.UsageWebservice,
        paymentResponse: Result<String>
    )

    /**
     * The nullable return type gives callers a third outcome besides success and error, and they
     * must handle null as well.
     */
    suspend fun createServiceAccount(brandId: String): Result<Unit>?

    suspend fun deleteProvider(brandId: String): Result<Unit>
}
