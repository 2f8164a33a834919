package com.`is`.android.data.remote

import com.calberio.instantbase.model.communities.Community
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.request.CheckCommunityCodeRequest
import com.`is`.android.data.remote.request.SendCommunityCodeRequest
import com.`is`.android.data.remote.response.CheckCommunityCodeResponse
import com.`is`.android.data.user.model.KycResponse
import okhttp3.MultipartBody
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
 * The InstantUser v1 web service: the account's password, identity documents, vehicles and communities.
 */
interface InstantUserService {

    @PUT("users/{email}/password")
    suspend fun resetUserPassword(
        @Path("email") email: String,
        @Body request: ResetPasswordRequest,
    ): Response<Unit>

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

    @GET("communities")
    fun getCommunities(): Call<List<Community>>

    @GET("communities/{communityId}")
    fun getCommunity(@Path("communityId") communityId: String?): Call<Community>

    @GET("users/me/kycStatus")
    suspend fun getUserDocumentStatus(): Response<KycResponse>

    @Multipart
    @POST("users/me/kyc")
    suspend fun uploadUserDocument(@Part document: MultipartBody.Part): Response<Unit>
}
