/*
 * Declares the Retrofit endpoints for the user account: registration, password reset, password,
 * single sign-on and social login, profile read and edit, email and phone code verification,
 * document upload and status, community membership, external users and saved transit passes. Every
 * method is a suspend function returning a Retrofit Response, so non-2xx statuses come back as
 * values for the caller to check while transport failures are thrown. Paths are relative, so the
 * base URL comes from wherever the Retrofit instance is built.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.profile.UserDocumentResponse
import com.calberio.authentication.webservice.data.request.CheckCommunityCodeRequest
import com.calberio.authentication.webservice.data.request.CreateExternalUserRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.SaveTransitPassesItineraryPricingRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.LoginResponse
import com.calberio.authentication.webservice.data.response.SocialLoginResponse
import com.calberio.authentication.webservice.data.response.UpdateImageResponse
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.webservice.ridesharing.user.UserLoyaltyPointsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All calls related to user.
 */
interface UserService {

    /**
     * Registration answers with the same LoginResponse type as loginAsync.
     */
    @POST("users")
    suspend fun registerAsync(@Body user: RegisterUserRequest): Response<LoginResponse>

    @POST("users/{username}/password")
    suspend fun resetUserPasswordAsync(@Path("username") username: String, @Body resetPassword: ResetPasswordRequest): Response<Unit>

    /**
     * Overload told apart from the one above only by its argument count; its parameter named
     * username fills the {email} path segment, and no body is sent.
     */
    @POST("users/{email}/password_reset")
    suspend fun resetUserPasswordAsync(@Path("email") username: String): Response<Unit>

    /**
     * The fixed header declares form-urlencoded content, so the caller must pass a RequestBody
     * already encoded that way.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("users/me/image")
    suspend fun changeImageAsync(@Body request: RequestBody): Response<UpdateImageResponse>

    /**
     * The Int becomes the key query parameter; editProfileAsync and the phone calls send their
     * networkId under the same name.
     */
    @GET("users/me")
    suspend fun getUserAsync(@Query("key") key: Int): Response<UserResponse>

    /**
     * Retrieve user loyalty points
     */
    @GET("users/{email}/points")
    suspend fun loyaltyPoints(
        @Path(value = "email") email: String,
    ): Response<UserLoyaltyPointsResponse>

    /**
     * The body is typed Any, so whatever object is passed is serialized by the converter
     * configured on the Retrofit instance.
     */
    @POST("users/me")
    suspend fun editProfileAsync(
        @Body request: Any,
        @Query("key") networkId: Int,
    ): Response<UserResponse>

    @POST("login")
    suspend fun loginAsync(@Body payload: UserLoginRequest): Response<LoginResponse>

    @POST("login/sso")
    suspend fun openIdLoginAsync(@Body payload: OpenIdLoginRequest): Response<LoginResponse>

    /**
     * Both provider and login are inserted as path segments, and the reply is a
     * SocialLoginResponse rather than the LoginResponse of the other login calls.
     */
    @POST("socialLogins/{provider}/users/{login}")
    suspend fun loginWithSocialAsync(
        @Path("provider") provider: String,
        @Path("login") login: String,
        @Body request: UserLoginWithSocialRequest,
    ): Response<SocialLoginResponse>

    /**
     * The PUT asks for a code to be sent; the matching POST to the validate path checks it, with
     * the code passed as a query parameter.
     */
    @PUT("emails/{email}")
    suspend fun sendCodeByMailAsync(@Path("email") email: String): Response<Unit>

    @POST("emails/{email}/validate")
    suspend fun confirmEmailValidationCodeAsync(@Path("email") email: String, @Query("code") code: String): Response<Unit>

    /**
     * Unlike the email pair, phone sending and validation also carry the key query parameter.
     */
    @PUT("phones/{phonenumber}")
    suspend fun sendCodeByPhoneAsync(@Path("phonenumber") phone: String, @Query("key") networkId: Int): Response<Unit>

    @POST("phones/{phonenumber}/validate")
    suspend fun confirmPhoneValidationCodeAsync(
        @Path("phonenumber") phonenumber: String,
        @Query("code") code: String,
        @Query("key") networkId: Int,
    ): Response<Unit>

    @DELETE("users/me")
    suspend fun deleteUserAsync(): Response<Unit>

    @Multipart
    @POST("users/me/kyc")
    suspend fun uploadDocument(@Part file: MultipartBody.Part): Response<Unit>

    @GET("users/me/kycStatus")
    suspend fun getStatusOfDocument(): Response<UserDocumentResponse>

    /**
     * Joining and leaving share one path; only joining sends a body, holding the community code.
     */
    @PUT("users/{username}/community/{communityId}")
    suspend fun joinOpenCommunity(
        @Path("username") username: String,
        @Path("communityId") communityId: String,
        @Body communityCodeRequest: CheckCommunityCodeRequest,
    ): Response<Unit>

    @DELETE("users/{username}/community/{communityId}")
    suspend fun leaveCommunity(@Path("username") username: String, @Path("communityId") communityId: String): Response<Unit>

    @PUT("users/{email}/externals")
    suspend fun createExternalUser(@Path(value = "email") email: String, @Body externalUser: CreateExternalUserRequest): Response<Unit>

    @POST("users/me/transitPassesItineraryPricing")
    suspend fun savePasses(@Body items: SaveTransitPassesItineraryPricingRequest): Response<Unit>
}
