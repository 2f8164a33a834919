/*
 * Implements the MaaS contract with no real behaviour, so code can depend on MaasRepository even
 * when these features are not available. Each of the eleven Result-returning operations returns a
 * Result.Error that wraps a NotImplementedError with the same message. Two members cannot carry an
 * error in their return type, refreshProviders and getTaxiAction, so they throw that error
 * instead. The six methods that return nothing have empty bodies, so they never navigate, never
 * touch the loader and never call a callback. The class keeps no state, so calls can come in any
 * order.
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

class MaasRepositoryDefault : MaasRepository {
    override suspend fun postUnlockVehicle(
        id: String,
        brandId: String,
        position: LatLng?,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book> {
        // The error is returned as a value, not thrown. A caller's Result.Error branch handles it
        // like any other failure, and no exception escapes this method.
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun postUnlockVehicleWithCode(
        code: String?,
        latLng: LatLng?,
        brandId: String,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun postLockVehicleWithCode(
        code: String?,
        latLng: LatLng?,
        brandId: String
    ): Result<Unit> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun postReturnVehicleWithCode(
        usageKey: String,
        code: String?,
        latLng: LatLng?,
        brandId: String
    ): Result<Unit> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun bookCar(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String?
    ): Result<String> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun bookCarWithDates(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String?,
        startDate: Date,
        endDate: Date
    ): Result<String> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun cancelBooking(id: String, brandId: String): Result<Unit> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override suspend fun bookCarWithPaymentInfoAndEngine(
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
    ): Result<String> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    /**
     * The empty body means no download is started and nothing tells the caller so.
     */
    override fun startInvoiceDownloader(context: Context, brandId: String, bookingId: String) {
        // stub
    }

    override suspend fun getVehiclesFromQrCode(qrCode: String): Result<List<QrCodeVehicle>> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    override fun navigateToBooking(
        navController: NavController,
        bookingId: String,
        brandId: String
    ) {
        // stub
    }

    /**
     * With a Unit return there is no Result to put the error in, so it is thrown and propagates
     * out of the suspending call into the calling coroutine unless the caller catches it.
     */
    override suspend fun refreshProviders() {
        throw NotImplementedError("This action is reserved to MaaS applications")
    }

    override suspend fun deleteProvider(brandId: String): Result<Unit> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    /**
     * The override narrows the interface's nullable Result<Unit>? to a non-null Result<Unit>,
     * which Kotlin allows. Calls made through this class's own type therefore never see null.
     */
    override suspend fun createServiceAccount(brandId: String): Result<Unit> {
        return Result.Error(NotImplementedError("This action is reserved to MaaS applications"))
    }

    /**
     * A throw expression has type Nothing, so it satisfies the Action return type, yet no Action
     * is ever produced.
     */
    override fun getTaxiAction(request: TaxiSearchRequest): Action =
        throw NotImplementedError("This action is reserved to MaaS applications")

    /**
     * Neither onSuccess nor onError is invoked and the loader keeps its value. A caller that waits
     * for one of the callbacks to hide a spinner will wait forever.
     */
    override fun verifyBookTaxi(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit
    ) {
        // stub
    }

    /**
     * Like verifyBookTaxi, this ignores sourceOfPayment and every other argument and reports no
     * outcome.
     */
    override fun bookTaxiAction(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit,
        sourceOfPayment: String?
    ) {
        // stub
    }

    /**
     * The paymentResponse is not inspected, so a success result and an error result have the same
     * effect here: none.
     */
    override fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.MaasUsageTaxiWebservice,
        paymentResponse: Result<String>
    ) {
        //stub
    }

    /**
     * This matches the other overload in doing nothing for an Action.Maas.UsageWebservice.
     */
    override fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.UsageWebservice,
        paymentResponse: Result<String>
    ) {
        //stub
    }
}
