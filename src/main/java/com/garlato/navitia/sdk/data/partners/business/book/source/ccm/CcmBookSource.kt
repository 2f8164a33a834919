/*
 * Wraps the callback-based SpiCardManager singleton in suspend functions for a shop flow: fare
 * offers, product details, cart add, edit and remove, payment info and purchase. Most calls first
 * check connectivity, then suspend in await until the callback passed as `it` delivers a response,
 * and read its type, data and error. A matching type with data is parsed by Gson into a result
 * model; with error, it is parsed into CcmError and turned into a failure with a ReturnCode.
 * productPurchase stores the returned payment URL in paymentBaseUrl, and setShopTimeout and
 * hasOffersTimedOut share offersTimeout to tell whether the recorded moment has aged past the
 * configured query timeout.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.ccm

import android.content.Context
import android.os.SystemClock

import ccm.gallavik.calypsocardmanager.front.SpiCardManager

import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.Address
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmBaseSource
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmCartOperations
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmError
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmFareOffer
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPayInfos
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProductDetails
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPurchasing
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

/**
 * Being a singleton, every injection point shares the same paymentBaseUrl and offersTimeout.
 */
@Singleton
class CcmBookSource @Inject constructor(context: Context, gson: Gson) : CcmBaseSource(context, gson) {

    /**
     * Milliseconds on the elapsedRealtime clock from the last setShopTimeout call; 0 means no
     * timer is running, and hasOffersTimedOut puts it back to 0 once it reports expiry.
     */
    private var offersTimeout = 0L

    /**
     * Written only by a successful productPurchase, so it stays null until then and afterwards
     * keeps the URL of the latest purchase.
     */
    var paymentBaseUrl: String? = null
        private set

    suspend fun productAddToCart(productId: Int?,
                                 quantityId: Int?,
                                 startDate: Date?): Result<CcmCartOperations> {
        // Returning NO_NETWORK here means the card manager is never called and no callback is
        // registered.
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productAdd(productId, quantityId, startDate, it)
        }
        // The type is compared against 982; a response with another type, or with 982 but neither
        // data nor error, falls to the SERVER_ERROR branch.
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            // Data is checked before error, so a response carrying both counts as success; the
            // JSON is turned into text with toString and re-parsed by Gson into the model.
            type == 982 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmCartOperations::class.java)
                Result.success(result)
            }
            type == 982 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                // Errors flagged by isSVDError become CCM_SVD_NOT_RESPONDING and all others become
                // the operation's own code; the parsed CcmError is attached to the failure either
                // way.
                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_ADD_TO_CART, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Adding to cart failed.")
        }
    }

    /**
     * Follows the same check, await and parse steps as productAddToCart, but expects response type
     * 981 and maps other errors to CCM_GET_PRODUCT_DETAILS.
     */
    suspend fun productDetails(productId: Int): Result<CcmProductDetails> {
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productDetails(productId, it)
        }
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            type == 981 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmProductDetails::class.java)
                Result.success(result)
            }
            type == 981 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_GET_PRODUCT_DETAILS, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Getting offer details failed.")
        }
    }

    /**
     * Nothing here waits or checks the network, and the callback discards all three arguments, so
     * callers cannot learn whether the cart was dropped or why it failed.
     */
    fun productDropCart() {
        SpiCardManager.getInstance().productDropCart { _, _, _ -> }
    }

    /**
     * Same flow as productAddToCart, except the expected type is 900 and non-SVD errors become
     * CCM_EDIT_IN_CART.
     */
    suspend fun productEdit(inProductId: Int?,
                            inQuantityId: Int?,
                            inStartDate: Date?): Result<CcmCartOperations> {
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productEdit(inProductId, inQuantityId, inStartDate, it)
        }
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            type == 900 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmCartOperations::class.java)
                Result.success(result)
            }
            type == 900 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_EDIT_IN_CART, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Editing in cart failed.")
        }
    }

    /**
     * inAdaptedToCard is passed through unchanged. Only a response of type 974 counts, and non-SVD
     * errors become CCM_GET_FARE_OFFER.
     */
    suspend fun productGetFareOfferList(portalTechnicalId: String,
                                        inAdaptedToCard: Boolean): Result<CcmFareOffer> {
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productGetFareOffer(portalTechnicalId,
                                                             inAdaptedToCard,
                                                             it)
        }
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            type == 974 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmFareOffer::class.java)
                Result.success(result)
            }
            type == 974 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_GET_FARE_OFFER, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Getting fare offer failed.")
        }
    }

    /**
     * Takes no input and expects type 995. It returns the pay infos model on success and
     * CCM_GET_PAY_INFOS for non-SVD errors.
     */
    suspend fun productGetPayInfos(): Result<CcmPayInfos> {
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productGetPayInfos(it)
        }
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            type == 995 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmPayInfos::class.java)
                Result.success(result)
            }
            type == 995 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_GET_PAY_INFOS, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Getting pay infos failed.")
        }
    }

    /**
     * Unlike the other calls, this one has no connectivity check and no type comparison. Any
     * response with data counts as success, and every error becomes CCM_PURCHASE, with no
     * isSVDError split.
     */
    suspend fun productPurchase(civility: Civility,
                                firstName: String,
                                lastName: String,
                                email: String,
                                address: Address,
                                saveData: Boolean): Result<CcmPurchasing> {
        // Mrs maps to MADAME, Ms to MADEMOISELLE, and Unknown to MONSIEUR. Any change to this
        // mapping changes what the purchase call receives.
        val civilite = when (civility) {
            Civility.Mr -> SpiCardManager.Civilite.MONSIEUR
            Civility.Mrs -> SpiCardManager.Civilite.MADAME
            Civility.Ms -> SpiCardManager.Civilite.MADEMOISELLE
            Civility.Unknown -> SpiCardManager.Civilite.MONSIEUR
        }
        // The address travels as a JSONObject keyed with the card manager's field names. Other
        // fields are put exactly as given, empty strings included; only bisTer gets a substitute.
        val spiAddress = JSONObject()

        // A blank bis/ter value is sent as "Aucun"
        val bisTer = if (address.bisTer.isBlank()) "Aucun" else address.bisTer

        spiAddress.put("NumeroVoie", address.roadNumber)
        spiAddress.put("BisTer", bisTer)
        spiAddress.put("TypeVoie", address.roadType)
        spiAddress.put("NomVoie", address.roadName)
        spiAddress.put("ComplementAdresse", address.precision)
        spiAddress.put("CodePostal", address.postalCode)
        spiAddress.put("Ville", address.city)

        val response = await {
            SpiCardManager.getInstance().productPurchase(civilite,
                                                         firstName,
                                                         lastName,
                                                         email,
                                                         spiAddress,
                                                         saveData,
                                                         it)
        }
        val data = response.get().data
        val error = response.get().error

        return when {
            data != null -> {
                val result = gson.fromJson(data.toString(), CcmPurchasing::class.java)
                // The payment URL is stored before returning, so later readers of paymentBaseUrl
                // see it even if the caller ignores the result.
                paymentBaseUrl = result.paymentUrl

                Result.success(result)
            }
            error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)
                buildFailure(ReturnCode.CCM_PURCHASE, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Purchasing failed.")
        }
    }

    /**
     * Removes by product id alone and expects type 983. Non-SVD errors become
     * CCM_REMOVE_FROM_CART.
     */
    suspend fun productRemoveFromCart(productId: Int): Result<CcmCartOperations> {
        if (context.hasNoNetworkConnectivity()) return buildFailure(ReturnCode.NO_NETWORK)

        val response = await {
            SpiCardManager.getInstance().productRemove(productId, it)
        }
        val type = response.get().type
        val data = response.get().data
        val error = response.get().error

        return when {
            type == 983 && data != null -> {
                val result = gson.fromJson(data.toString(), CcmCartOperations::class.java)
                Result.success(result)
            }
            type == 983 && error != null -> {
                val result = gson.fromJson(error.toString(), CcmError::class.java)

                if (result.isSVDError())
                    buildFailure(ReturnCode.CCM_SVD_NOT_RESPONDING, result)
                else
                    buildFailure(ReturnCode.CCM_REMOVE_FROM_CART, result)
            }
            else -> buildFailure(ReturnCode.SERVER_ERROR, "Removing from cart failed.")
        }
    }

    /**
     * Restarts the window from the current moment on elapsedRealtime, a monotonic clock that
     * wall-clock changes do not move.
     */
    fun setShopTimeout() {
        offersTimeout = SystemClock.elapsedRealtime()
    }

    val hasOffersTimedOut: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            // The comparison is strict. Example: with offersTimeout at 10,000 and queryTimeout.ms
            // at 30,000, a read at 40,001 gives 30,001 > 30,000, which is true, and a read at
            // 40,000 is false. While offersTimeout is 0, the result is always false.
            val outdated = offersTimeout > 0 && now - offersTimeout > CcmConfiguration.getInstance().queryTimeout.ms
            // Reading this property has a side effect. The first true result clears the timer, so
            // later reads return false until setShopTimeout runs again.
            if (outdated) offersTimeout = 0

            return outdated
        }
}
