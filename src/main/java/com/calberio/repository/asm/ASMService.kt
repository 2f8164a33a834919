/*
 * Retrofit definition of the applicationSessions endpoints: POST creates a session, GET reads one
 * by id and PUT sends an updated request for an id. Each call returns the raw Response, so the
 * caller must check the status and body. Every call attaches an AuthorizationType tag defaulting
 * to FORCE_APP_TOKEN_OR_USER, which OkHttp interceptors can read from the request, and callers may
 * pass another value.
 */
package com.calberio.repository.asm

import com.calberio.repository.asm.request.SessionRequest
import com.calberio.repository.asm.response.SessionResponse
import com.calberio.repository.core.api.AuthorizationType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Tag

interface ASMService {
    @POST("applicationSessions")
    suspend fun createSession(
        @Body sessionRequest: SessionRequest,
        @Tag authorizationType: AuthorizationType = AuthorizationType.FORCE_APP_TOKEN_OR_USER
    ): Response<SessionResponse>

    @GET("applicationSessions/{sessionId}")
    suspend fun getSession(
        @Path("sessionId") sessionId: String,
        @Tag authorizationType: AuthorizationType = AuthorizationType.FORCE_APP_TOKEN_OR_USER
    ): Response<SessionResponse>

    @PUT("applicationSessions/{sessionId}")
    suspend fun updateSession(
        @Path("sessionId") sessionId: String,
        @Body sessionRequest: SessionRequest,
        @Tag authorizationType: AuthorizationType = AuthorizationType.FORCE_APP_TOKEN_OR_USER
    ): Response<SessionResponse>
}
