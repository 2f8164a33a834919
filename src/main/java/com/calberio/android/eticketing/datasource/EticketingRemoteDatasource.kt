/*
 * Wraps each ticketing REST call of TicketService in a suspend function that returns a Result
 * instead of throwing. Each method passes networkManager.id as the first argument of its service
 * call. A successful response becomes Result.Success, an unsuccessful one becomes an error Result,
 * and any caught exception becomes Result.Error wrapping a NetworkCallException. Timeouts, refused
 * connections and unknown hosts get a localized not-connected message read through Koin, while
 * other failures get a fixed English message for that call. Service status turns 404 and 418 into
 * a default status, the profile calls treat a missing body as a 204 error, and the invoice
 * download writes the stream to a file on the IO dispatcher without catching exceptions.
 */
package com.calberio.android.eticketing.datasource

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.android.eticketing.data.AuthenticationResponse
import com.calberio.android.eticketing.data.ContractsResponse
import com.calberio.android.eticketing.data.InvoicesResponse
import com.calberio.android.eticketing.data.ODResponse
import com.calberio.android.eticketing.data.Parameters
import com.calberio.android.eticketing.data.PaymentFormResponse
import com.calberio.android.eticketing.data.ProductsResponse
import com.calberio.android.eticketing.data.ProfilesResponse
import com.calberio.android.eticketing.data.SavedCardsResponse
import com.calberio.android.eticketing.data.ServiceStatusResponse
import com.calberio.android.eticketing.data.SubNetworkResponse
import com.calberio.android.eticketing.data.TotalPriceResponse
import com.calberio.android.eticketing.data.ValidationResponse
import com.calberio.android.eticketing.data.ValidationsHistoryResponse
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.TicketService
import com.calberio.android.eticketing.request.TicketingProfileRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.request.ValidationRequestOffline
import com.calberio.android.eticketing.request.ValidationResponseOffline
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.sharedextensions.toFile

import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import outlined.SharedCalls

import org.koin.core.context.GlobalContext

/**
 * The service is the request interface, and networkManager supplies the id sent with every
 * request, read anew on each call.
 */
class EticketingRemoteDatasource(private val networkManager: AppNetworkManager, private val service: TicketService) {
    /**
     * Response handling lives in executeGetStatus, so this method only catches thrown exceptions;
     * 404 and 418 never reach the catch because they come back as responses, not exceptions.
     */
    suspend fun getServiceStatus(): Result<ServiceStatusResponse> {
        return try {
            executeGetStatus()
        } catch (e: Exception) {
            // Every failure is logged as a warning first, whatever its type, before it is mapped
            // to a message.
            Timber.w(e)
            // A JsonParseException means the body arrived but did not match the expected class, so
            // it is also reported together with that class. It still gets the generic message
            // below, because it is not one of the three network types.
            if (e is JsonParseException) SharedCalls.logParseFailure(ServiceStatusResponse::class.java, Timber.Forest, "Parsing failed", e)

            // Only these three exception types count as offline. For example, a
            // SocketTimeoutException yields the localized not-connected text, while a
            // NullPointerException or any other IOException gets the fixed English message.
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // The Context comes from the global Koin container, so this branch needs Koin
                // started with a Context bound; every method below repeats the same lookup.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve service status"
            }
            // The caught exception is kept as the cause, so callers can still inspect it behind
            // the chosen message.
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun authenticate(userId: Int): Result<AuthenticationResponse> {
        return try {
            // networkManager.id goes first in this and every later service call, followed by the
            // call's own arguments.
            val response = service.getAuthenticationStatus(networkManager.id, userId)
            // A successful response with a null body throws at !!. The catch below turns that into
            // Result.Error with the generic message, since a NullPointerException is none of the
            // three network types.
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(AuthenticationResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to authenticate ticketing user"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun retrieveContracts(userId: Int, profileId: Long?): Result<ContractsResponse> {
        return try {
            val response = service.getActiveContracts(networkManager.id, userId, profileId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ContractsResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve contracts"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Fetches the validation history for userId only; unlike the contract calls, it takes no
     * profile filter.
     */
    suspend fun retrieveValidationsHistory(userId: Int): Result<ValidationsHistoryResponse> {
        return try {
            val response = service.getTicketValidations(networkManager.id, userId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ValidationsHistoryResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve validations history"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Returns the same type and the same generic failure text as retrieveContracts, so a caller
     * cannot tell the two failures apart by message alone.
     */
    suspend fun retrieveContractsHistory(userId: Int, profileId: Long?): Result<ContractsResponse> {
        return try {
            val response = service.getContractsHistory(networkManager.id, userId, profileId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ContractsResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve contracts"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun retrieveODsList(subNetworkId: String?, productId: String?): Result<ODResponse> {
        return try {
            // productId is passed before subNetworkId here, the reverse of this method's own
            // parameter order.
            val response = service.getOriginDestinations(networkManager.id, productId, subNetworkId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ODResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve OriginDestinations"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun requestODPrice(productId: String?, odPriceRequest: ODPriceRequest): Result<TotalPriceResponse> {
        return try {
            val response = service.getOriginDestinationPrice(networkManager.id, productId, odPriceRequest)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(TotalPriceResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to get OD price"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun retrieveProducts(subNetworkId: String?, supportId: String?, profileId: Long?): Result<ProductsResponse> {
        return try {
            // A null supportId selects the overload without a support id. For example, ("S1",
            // null, 3) calls getProducts(id, "S1", 3), while a non-null supportId is inserted
            // before subNetworkId.
            val response = if (supportId == null)
                service.getProducts(networkManager.id, subNetworkId, profileId)
            else
                service.getProducts(networkManager.id, supportId, subNetworkId, profileId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ProductsResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrive products"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Profiles are filtered only by subNetworkId, which may be null.
     */
    suspend fun retrieveProfiles(subNetworkId: String?): Result<ProfilesResponse> {
        return try {
            val response = service.getProfiles(networkManager.id, subNetworkId)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ProfilesResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrive profiles"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun downloadInvoice(invoiceId: String?): Result<File> {
        // Runs on Dispatchers.IO because both the request and writing the stream to disk block.
        // There is no try/catch here, so network or I/O exceptions propagate to the caller instead
        // of becoming a Result.Error.
        return withContext(Dispatchers.IO) {
            val response = service.downloadFile(networkManager.id, invoiceId)
            if (response.isSuccessful)
                // The PDF is written under ticketing_invoices and named after the id. For example,
                // invoice "A12" becomes A12.pdf, and a null id gives null.pdf through string
                // templating. A null body skips toFile and falls to the Result.Error on the next
                // line.
                response.body()?.byteStream()?.toFile("ticketing_invoices", "$invoiceId.pdf")
                    ?: Result.Error(Exception("Failed to create file"))
            else response.parseError()
        }
    }

    /**
     * Sends the offline validations in req; unlike validateContract, it takes no userId argument,
     * only the request body.
     */
    suspend fun syncOfflineValidations(req: ValidationRequestOffline): Result<ValidationResponseOffline> {
        return try {
            val response = service.validateTicketOffline(networkManager.id, req)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ValidationResponseOffline::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to synchronise offline validations"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Validates against the server for userId. A non-2xx answer comes back through parseError, not
     * through the catch.
     */
    suspend fun validateContract(userId: Int, req: ValidationRequest): Result<ValidationResponse> {
        return try {
            val response = service.validateTicket(networkManager.id, userId, req)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(ValidationResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to validate contract"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Builds the same Success or Error pair as the other methods, then inspects the error's code
     * so selected statuses can be rewritten before returning.
     */
    private suspend fun executeGetStatus(): Result<ServiceStatusResponse> = service.getServiceStatus(networkManager.id).run {
        when (val result = if (isSuccessful) Result.Success(body()!!) else parseError()) {
            is Result.Success -> result
            // 404 and 418 fall back to a default status instead of an error
            is Result.Error -> when (result.code) {
                // For example, a 418 answer yields Success holding Parameters(true, true) rather
                // than an error. Any other code, say 500, is returned as the parsed error.
                404, 418 -> Result.Success(ServiceStatusResponse(Parameters(true, true)))
                else -> result
            }
        }
    }

    suspend fun deleteCreditCard(creditCardId: String?): Result<Unit> {
        return try {
            val response = service.deleteCreditCard(networkManager.id, creditCardId)
            // Success ignores any body and returns Unit, so an empty 2xx answer counts as done
            // here.
            if (response.isSuccessful) Result.Success(Unit)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            // Unit::class is logged as the expected type, since no body is parsed on success.
            if (e is JsonParseException) SharedCalls.logParseFailure(Unit::class.java, Timber.Forest, "Parsing failed", e)
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to delete credit card."
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Lists the saved cards for the current network id; this call takes no user argument.
     */
    suspend fun getCreditCards(): Result<SavedCardsResponse> {
        return try {
            val response = service.getCreditCards(networkManager.id)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(SavedCardsResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to get credit cards"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun requestBasketPrice(purchaseRequest: PurchaseRequest, supportId: String?): Result<TotalPriceResponse> {
        return try {
            // A null supportId is sent as an empty string rather than as null, so the service
            // always receives a value; getInvoices does the same.
            val response = service.getProductsTotalPrice(networkManager.id, supportId.orEmpty(), purchaseRequest)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(TotalPriceResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to request basket price"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun createProfile(ticketingProfile: TicketingProfileRequest): Result<Unit> {
        return try {
            val response = service.createProfileAsync(networkManager.id, ticketingProfile)
            // Unlike most methods, a non-2xx response is wrapped directly with
            // Result.Error(response) rather than passed to parseError.
            if (response.isSuccessful) {
                when (val body = response.body()) {
                    // A 2xx answer with no body becomes Result.Error with NoDataException and code
                    // 204, so the caller sees an error even though the response status was
                    // successful.
                    null -> Result.Error(NoDataException(), 204)
                    else -> Result.Success(body)
                }
            } else
                Result.Error(response)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(Unit::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to create a profile"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Handles responses the same way as createProfile, including the 204 error on an empty body;
     * ticketingProfileId is sent alongside the body to select the profile.
     */
    suspend fun updateProfile(ticketingProfileId: Long, ticketingProfile: TicketingProfileRequest): Result<Unit> {
        return try {
            val response = service.updateProfileAsync(networkManager.id, ticketingProfileId, ticketingProfile)
            if (response.isSuccessful) {
                when (val body = response.body()) {
                    null -> Result.Error(NoDataException(), 204)
                    else -> Result.Success(body)
                }
            } else
                Result.Error(response)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(Unit::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to update a profile"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun getInvoices(supportId: String?): Result<InvoicesResponse> {
        return try {
            // supportId is sent as an empty string when null, as in requestBasketPrice.
            val response = service.getInvoices(networkManager.id, supportId.orEmpty())
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(InvoicesResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to get invoices"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun getSubNetworks(): Result<List<SubNetworkResponse>> {
        return try {
            val response = service.getSubNetwork(networkManager.id)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            // List::class stands for the expected List<SubNetworkResponse>, because the element
            // type is erased at runtime.
            if (e is JsonParseException) SharedCalls.logParseFailure(List::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to retrieve subnetworks"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }


    /**
     * Sends the basket for userId and an optional profileId and returns the payment form. As in
     * the other wrapped calls, a thrown exception arrives as a Result.Error rather than reaching
     * the caller.
     */
    suspend fun requestPayment(userId: Int, profileId: Long?, purchaseRequest: PurchaseRequest): Result<PaymentFormResponse>{
        return try {
            val response = service.requestPayment(networkManager.id, userId, profileId, purchaseRequest)
            if (response.isSuccessful) Result.Success(response.body()!!)
            else response.parseError()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) SharedCalls.logParseFailure(PaymentFormResponse::class.java, Timber.Forest, "Parsing failed", e)

            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to request payment"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

}
