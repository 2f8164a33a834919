/*
 * Turns each session call on ASMService into a Result. A successful response with a body becomes
 * Success, and a successful one without a body becomes an Error with NoDataException and code 204.
 * An unsuccessful HTTP response becomes an Error built from the response itself, and any thrown
 * Exception is logged and wrapped in NetworkCallException. The three public methods share this
 * shape and differ only in which service call they make. Connectivity failures get a message from
 * a string resource, and all other exceptions get a fixed text.
 */
package com.calberio.repository.asm

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.asm.request.SessionRequest
import com.calberio.repository.asm.response.SessionResponse
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

internal class ASMRemoteDataSource(
    private val service: ASMService
) {
    /**
     * Reads one existing session by id and sends no request body.
     */
    suspend fun getSession(sessionId: String): Result<SessionResponse> {
        return try {
            val response = service.getSession(sessionId)
            if (response.isSuccessful) {
                // A successful status does not guarantee a body (a 204 reply has none), so a null
                // body becomes an error rather than a Success.
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            // Every caught exception is logged as a warning, and a Gson JsonParseException,
            // meaning the reply could not be mapped onto SessionResponse, is also logged as an
            // error naming that class.
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.e(exception, "Parsing failed ${SessionResponse::class.java}")
            }
            Result.Error(
                NetworkCallException(
                    if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                        networkErrorMessage
                    } else {
                        errorMessage
                    }, exception
                )
            )
        }
    }

    /**
     * Creates a session from the request body and needs no id.
     */
    suspend fun initSession(requestBody: SessionRequest): Result<SessionResponse> {
        return try {
            val response = service.createSession(requestBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.e(exception, "Parsing failed ${SessionResponse::class.java}")
            }
            Result.Error(
                NetworkCallException(
                    if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                        networkErrorMessage
                    } else {
                        errorMessage
                    }, exception
                )
            )
        }
    }

    /**
     * Sends an updated request body for an existing session id.
     */
    suspend fun updateSession(sessionId: String, requestBody: SessionRequest): Result<SessionResponse> {
        return try {
            val response = service.updateSession(sessionId, requestBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.e(exception, "Parsing failed ${SessionResponse::class.java}")
            }
            Result.Error(
                NetworkCallException(
                    if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
                        networkErrorMessage
                    } else {
                        errorMessage
                    }, exception
                )
            )
        }
    }

    /**
     * This same text is used by all three methods, including get and update.
     */
    private val errorMessage: String
        get() = "Failed create session"

    /**
     * Resolved on each read through Koin's global context, so Koin must be started with an Android
     * Context definition before a connectivity failure, or this getter throws from inside the
     * catch block.
     */
    private val networkErrorMessage: String
        get() = GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
}
