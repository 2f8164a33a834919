package com.garlato.navitia.sdk.data.partners.core

import com.google.gson.JsonParseException
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failed result with the given code; reason (or description) tells why, errors the refused parameters.
 */
fun buildFailure(
    returnCode: FailureCode,
    reason: Any? = null,
    errors: List<ParamError>? = null,
    description: String? = null
): Result<Nothing> {
    val failure = PartnersFailure().apply {
        code = returnCode
        this.reason = reason ?: description
        paramErrorList = errors?.map { it.failureCode }
    }
    DebugTracer.debug(failure)
    return Result.fail(failure)
}

/** Failed result carrying the given failure as is. */
fun buildFailure(failure: Failure): Result<Nothing> = Result.fail(failure)

/**
 * Failure for a required value found null: runs onFailure (e.g. clears the stored user) first.
 */
fun buildFailureOnElvisCheck(varName: String, returnCode: FailureCode, onFailure: () -> Unit = {}): Result<Nothing> {
    onFailure()
    return buildFailure(returnCode, description = "$varName is null")
}

/**
 * Failure for a call that threw: network, time-out and parsing errors get their own codes. A
 * cancellation is rethrown instead, so the caller's coroutine stops.
 */
fun buildCallFailure(throwable: Throwable): Result<Nothing> {
    if (throwable is CancellationException) throw throwable
    val code = when (throwable) {
        is SocketTimeoutException -> ReturnCode.TIME_OUT
        is UnknownHostException, is ConnectException -> ReturnCode.NO_NETWORK
        is JsonParseException -> ReturnCode.BAD_PARSING_RESPONSE
        is IOException -> ReturnCode.SERVER_ERROR
        else -> ReturnCode.UNKNOWN_ERROR
    }
    return buildFailure(code, throwable)
}

/** Value of a basic Authorization header for the given token. */
fun basicAuth(token: String): String = "Basic $token"

private const val RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

/** Random string of letters and digits of the given length. */
fun generateRandomString(length: Int): String {
    val random = SecureRandom()
    return (1..length).map { RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)] }.joinToString("")
}

/** Random string of letters and digits of this length. */
@JvmName("generateRandomStringOfLength")
fun Int.generateRandomString(): String = generateRandomString(this)

private fun dateFormat(withTime: Boolean) =
    SimpleDateFormat(if (withTime) "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" else "yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }

/** The date as the SOAP services write it, with or without its time. */
fun Date.format(withTime: Boolean): String = dateFormat(withTime).format(this)

/** Now, as the SOAP services write it. */
fun nowFormatted(withTime: Boolean): String = Date().format(withTime)
