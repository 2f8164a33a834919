/*
 * Declares Retrofit suspend calls that post XML bodies to versioned account endpoints, each with a
 * credential in the Authorization header. Several operations share one path, so only the
 * serialized body type tells them apart on the wire. Calls that return Response<Void> expose only
 * the status and headers. The others have the converter deserialize a typed reply class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.service

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAccountResponse
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAnonymousAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.CreateAnonymousAccountResponse
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.ResetPasswordRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.ResetPasswordResponse
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.TransformAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.UpdateEmailAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.UpdateInfoAccountRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.UpdatePasswordRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.UpdatePasswordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * SOAP endpoints of the MonCompte service; request and response bodies are XML mapped with **SimpleXml**.
 */
interface MonCompteAccountSoapService {

  /**
   * createAccount, createAnonymousAccount and transformAccount all post to this same path. Only
   * the root element and content of their request bodies differ.
   */
  @POST("CreateAccount/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun createAccount(
    @Header("Authorization") base64EncryptedClientIdWS: String,
    @Body accountRequestBody: CreateAccountRequest
  ): Response<CreateAccountResponse>

  @POST("CreateAccount/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun createAnonymousAccount(
    @Header("Authorization") base64EncryptedClientIdWS: String,
    @Body anonymousAccountRequestBody: CreateAnonymousAccountRequest
  ): Response<CreateAnonymousAccountResponse>

  /**
   * updatePassword and updateEmail share this path. Only updatePassword reads a typed reply;
   * updateEmail's Response<Void> carries no converted body.
   */
  @POST("UpdateAccount/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun updatePassword(
    @Header("Authorization") token: String,
    @Body updateAccountRequestBody: UpdatePasswordRequest
  ): Response<UpdatePasswordResponse>

  @POST("UpdateAccount/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun updateEmail(
    @Header("Authorization") token: String,
    @Body updateEmailAccountRequest: UpdateEmailAccountRequest
  ): Response<Void>

  @POST("ResetPassword/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun resetPassword(
    @Header("Authorization") token: String,
    @Body resetPasswordRequest: ResetPasswordRequest
  ): Response<ResetPasswordResponse>

  /**
   * This call returns Response<Void>, so success can only be judged from isSuccessful or the
   * status code.
   */
  @POST("UpdatePerson/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun updateInfo(
    @Header("Authorization") token: String,
    @Body updateInfoAccountRequest: UpdateInfoAccountRequest
  ): Response<Void>

  /**
   * This call reuses the creation path rather than the update path, even though it takes a token
   * argument like the update calls.
   */
  @POST("CreateAccount/V1.0/")
  @Headers("Content-Type: application/xml")
  suspend fun transformAccount(
    @Header("Authorization") token: String,
    @Body transformAccountRequest: TransformAccountRequest
  ): Response<Void>
}
