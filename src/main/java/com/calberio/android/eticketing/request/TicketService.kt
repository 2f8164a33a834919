/*
 * Retrofit endpoints of the ticketing API, all under networks/{networkId}, covering status,
 * sub-networks, profiles, products and prices, payment, saved cards, contracts, validations and
 * invoices. Each method is a suspend call returning Response<T>, so non-2xx statuses come back as
 * a Response to check with isSuccessful, while network failures still throw. Contracts and
 * validations share one path each and differ only by verb: GET reads and POST creates. Retrofit
 * leaves null @Query values out of the URL, but a null @Path value makes it throw before sending.
 */
package com.calberio.android.eticketing.request

import com.calberio.android.eticketing.data.AuthenticationResponse
import com.calberio.android.eticketing.data.ContractsResponse
import com.calberio.android.eticketing.data.InvoicesResponse
import com.calberio.android.eticketing.data.ODResponse
import com.calberio.android.eticketing.data.PaymentFormResponse
import com.calberio.android.eticketing.data.ProductsResponse
import com.calberio.android.eticketing.data.ProfilesResponse
import com.calberio.android.eticketing.data.SavedCardsResponse
import com.calberio.android.eticketing.data.ServiceStatusResponse
import com.calberio.android.eticketing.data.SubNetworkResponse
import com.calberio.android.eticketing.data.TotalPriceResponse
import com.calberio.android.eticketing.data.ValidationResponse
import com.calberio.android.eticketing.data.ValidationsHistoryResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketService {

    /**
     * Reads the network's options, which the caller turns into a service status.
     */
    @GET("networks/{networkId}/options")
    suspend fun getServiceStatus(
        @Path("networkId")
        networkId: Int
    ): Response<ServiceStatusResponse>

    /**
     * Returns the sub-networks as a bare JSON array rather than a wrapper object.
     */
    @GET("networks/{networkId}/ticketing/subNetworks")
    suspend fun getSubNetwork(
        @Path("networkId")
        networkId: Int
    ): Response<List<SubNetworkResponse>>

    /**
     * profileType defaults to MOBILE, so callers that omit it always ask for mobile profiles.
     */
    @GET("networks/{networkId}/ticketing/externalusers/allprofiles")
    suspend fun getProfiles(
        @Path("networkId")
        networkId: Int,
        @Query("subNetworkId")
        subNetworkId: String?,
        @Query("profileType")
        profileType: String = "MOBILE"
    ): Response<ProfilesResponse>

    /**
     * Lists products for the whole network; the overload below adds a support in the path, and
     * Kotlin picks between them by argument count.
     */
    @GET("networks/{networkId}/ticketing/products")
    suspend fun getProducts(
        @Path("networkId")
        networkId: Int,
        @Query("subNetworkId")
        subNetworkId: String?,
        @Query("profileId")
        profileId: Long?
    ): Response<ProductsResponse>

    /**
     * Same query as above, narrowed to one support given in the path.
     */
    @GET("networks/{networkId}/ticketing/products/{supportId}")
    suspend fun getProducts(
        @Path("networkId")
        networkId: Int,
        @Path("supportId")
        supportId: String?,
        @Query("subNetworkId")
        subNetworkId: String?,
        @Query("profileId")
        profileId: Long?
    ): Response<ProductsResponse>

    /**
     * Lists the origin–destination choices for one product.
     */
    @GET("networks/{networkId}/ticketing/products/{productId}/originDestinations")
    suspend fun getOriginDestinations(
        @Path("networkId")
        networkId: Int,
        @Path("productId")
        productId: String?,
        @Query("subNetworkId")
        subNetworkId: String?
    ): Response<ODResponse>

    /**
     * Prices one origin–destination trip for a product, returning the same TotalPriceResponse type
     * as the basket total below.
     */
    @POST("networks/{networkId}/ticketing/products/{productId}/price")
    suspend fun getOriginDestinationPrice(
        @Path("networkId")
        networkId: Int,
        @Path("productId")
        productId: String?,
        @Body
        odPriceRequest: ODPriceRequest
    ): Response<TotalPriceResponse>

    /**
     * Totals a whole PurchaseRequest before payment; supportId goes in the query, and the body may
     * carry its own supportId too.
     */
    @POST("networks/{networkId}/ticketing/products/totalPrice")
    suspend fun getProductsTotalPrice(
        @Path("networkId")
        networkId: Int,
        @Query("supportId")
        supportId: String?,
        @Body
        purchaseRequest: PurchaseRequest
    ): Response<TotalPriceResponse>

    /**
     * POST on the contracts path starts a purchase and returns the payment form, while the GET on
     * the same path lists active contracts.
     */
    @POST("networks/{networkId}/ticketing/contracts")
    suspend fun requestPayment(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int,
        @Query("profileId")
        profileId: Long?,
        @Body
        purchaseRequest: PurchaseRequest
    ): Response<PaymentFormResponse>

    /**
     * Lists saved payment cards; a card id from here is what deleteCreditCard takes.
     */
    @GET("networks/{networkId}/ticketing/paymentMeans")
    suspend fun getCreditCards(
        @Path("networkId")
        networkId: Int
    ): Response<SavedCardsResponse>

    @DELETE("networks/{networkId}/ticketing/paymentMeans/{creditCardId}")
    suspend fun deleteCreditCard(
        @Path("networkId")
        networkId: Int,
        @Path("creditCardId")
        creditCardId: String?
    ): Response<Unit>

    /**
     * Active and historical contracts take the same user and optional profile and differ only in
     * path.
     */
    @GET("networks/{networkId}/ticketing/contracts")
    suspend fun getActiveContracts(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int,
        @Query("profileId")
        profileId: Long?
    ): Response<ContractsResponse>

    @GET("networks/{networkId}/ticketing/contracts/history")
    suspend fun getContractsHistory(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int,
        @Query("profileId")
        profileId: Long?
    ): Response<ContractsResponse>

    /**
     * GET reads past validations for a user; the POST on the same path validates a ticket.
     */
    @GET("networks/{networkId}/ticketing/validations")
    suspend fun getTicketValidations(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int
    ): Response<ValidationsHistoryResponse>

    @GET("networks/{networkId}/ticketing/invoices")
    suspend fun getInvoices(
        @Path("networkId")
        networkId: Int,
        @Query("supportId")
        supportId: String?
    ): Response<InvoicesResponse>

    @GET("networks/{networkId}/ticketing/invoices/{invoiceId}")
    suspend fun downloadFile(
        @Path("networkId")
        networkId: Int,
        @Path("invoiceId")
        invoiceId: String?
    ): Response<ResponseBody>

    /**
     * Creates a profile with profileType defaulting to MOBILE, as in getProfiles.
     */
    @POST("networks/{networkId}/ticketing/externalusers")
    suspend fun createProfileAsync(
        @Path("networkId")
        networkId: Int,
        @Body
        profile: TicketingProfileRequest,
        @Query("profileType")
        profileType: String = "MOBILE"
    ): Response<Unit>

    /**
     * PUT replaces the profile whose non-null id is in the path, and it sends no profileType.
     */
    @PUT("networks/{networkId}/ticketing/externalusers/{profileId}")
    suspend fun updateProfileAsync(
        @Path("networkId")
        networkId: Int,
        @Path("profileId")
        profileId: Long,
        @Body
        profile: TicketingProfileRequest
    ): Response<Unit>

    /**
     * Reads whether the user is authenticated for ticketing on this network.
     */
    @GET("networks/{networkId}/ticketing/authentication")
    suspend fun getAuthenticationStatus(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int
    ): Response<AuthenticationResponse>

    /**
     * Validates a ticket online for a given user and returns the result.
     */
    @POST("networks/{networkId}/ticketing/validations")
    suspend fun validateTicket(
        @Path("networkId")
        networkId: Int,
        @Query("userId")
        userId: Int,
        @Body
        validationRequest: ValidationRequest
    ) : Response<ValidationResponse>

    /**
     * Offline variant: it sends no userId query, so the request body alone identifies the
     * validation.
     */
    @POST("networks/{networkId}/ticketing/validations/offline")
    suspend fun validateTicketOffline(
        @Path("networkId")
        networkId: Int,
        @Body
        validationRequest: ValidationRequestOffline
    ) : Response<ValidationResponseOffline>
}
