package com.`is`.android.data.remote

import com.calberio.instantbase.model.communities.Community
import com.calberio.instantbase.model.user.User
import com.calberio.instantbase.model.user.Vehicle
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.request.CheckCommunityCodeRequest
import com.`is`.android.data.remote.request.SendCommunityCodeRequest
import com.`is`.android.data.remote.response.CheckCommunityCodeResponse
import com.`is`.android.data.user.model.KycResponse
import com.`is`.android.domain.payment.wallet.Transaction
import com.`is`.android.domain.payment.wallet.Transfer
import com.`is`.android.domain.payment.wallet.TransferFundBankAccountRequest
import com.`is`.android.domain.payment.wallet.Wallet
import com.`is`.android.domain.payment.wallet.WalletTransfer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The InstantUser v1 web service: the account's password, identity documents, wallet, vehicles and communities.
 */
interface InstantUserService {

    @GET("users/{userId}")
    fun user(@Path("userId") userId: String): Call<User>

    @PUT("users/{email}/password")
    suspend fun resetUserPassword(
        @Path("email") email: String,
        @Body request: ResetPasswordRequest,
    ): Response<Unit>

    @POST("vehicles")
    fun addNewVehicle(@Query("networkid") networkId: Int, @Body vehicle: Vehicle): Call<Void>

    @PUT("vehicles/{vehicleId}")
    fun updateVehicle(
        @Path("vehicleId") vehicleId: Int,
        @Query("networkid") networkId: Int,
        @Body vehicle: Vehicle,
    ): Call<Void>

    @DELETE("vehicles/{vehicleId}")
    fun deleteVehicle(@Path("vehicleId") vehicleId: Int, @Query("networkid") networkId: Int): Call<Void>

    @POST("communities/{communityId}/mail")
    fun sendCommunityCodeVerification(
        @Body request: SendCommunityCodeRequest,
        @Path("communityId") communityId: String?,
    ): Call<Void>

    @POST("communities/{communityId}/code")
    fun validateCommunityCode(
        @Path("communityId") communityId: String?,
        @Body request: CheckCommunityCodeRequest,
    ): Call<CheckCommunityCodeResponse>

    @GET("communities/{communityId}")
    fun getCommunity(@Path("communityId") communityId: String?): Call<Community>

    @GET("users/me/kycStatus")
    suspend fun getUserDocumentStatus(): Response<KycResponse>

    @Multipart
    @POST("users/me/kyc")
    suspend fun uploadUserDocument(@Part document: MultipartBody.Part): Response<Unit>

    @GET("users/{email}/wallet")
    fun getWallet(@Path("email") email: String): Call<Wallet>

    @POST("users/{email}/wallet")
    fun createWallet(@Path("email") email: String, @Body body: RequestBody): Call<Wallet>

    @POST("users/{email}/wallet/credit")
    fun creditWallet(@Path("email") email: String, @Body transfer: Transfer): Call<WalletTransfer>

    @POST("users/{email}/wallet/transfer")
    fun transferFund(@Path("email") email: String, @Body request: TransferFundBankAccountRequest): Call<Void>

    @GET("users/{email}/wallet/transactions")
    fun getTransactions(@Path("email") email: String): Call<List<Transaction>>
}
