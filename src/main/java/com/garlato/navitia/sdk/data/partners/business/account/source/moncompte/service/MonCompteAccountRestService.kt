/*
 * Declares Retrofit suspend calls to issue, refresh and revoke OAuth tokens and to read user info.
 * Each returns a raw Response, so callers check the status and body themselves. Login and refresh
 * both post to the token path and differ only in grant_type and the credential query parameters.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.service

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteAuth
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * REST endpoints of the MonCompte service: OAuth token handling and user info.
 */
interface MonCompteAccountRestService {

  /**
   * The Authorization value is sent exactly as given, so callers must build the full header
   * string, including any scheme prefix.
   */
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @POST("token")
  suspend fun authenticate(
    @Header("Authorization") base64EncryptedClientIdOauth: String,
    @Query("grant_type") grantType: String,
    @Query("username") username: String,
    @Query("password") password: String
  ): Response<MonCompteAuth>

  @Headers("Content-Type: application/x-www-form-urlencoded")
  @POST("token")
  suspend fun refreshToken(
    @Header("Authorization") base64EncryptedClientIdOauth: String,
    @Query("grant_type") grantType: String,
    @Query("refresh_token") refreshToken: String
  ): Response<MonCompteAuth>

  @GET("userinfo")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun getUserInfo(
    @Header("Authorization") userToken: String): Response<MonCompteUser>

  @Headers("Content-Type: application/x-www-form-urlencoded")
  @POST
  suspend fun revokeToken(
    @Header("Authorization") base64EncryptedClientIdOauth: String,
    @Url url: String): Response<Void>

}
