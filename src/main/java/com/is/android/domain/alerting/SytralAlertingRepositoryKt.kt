/*
 * Turns a Retrofit response into a Result, where non-2xx codes and a null body both become
 * failures.
 */
@file:JvmName("SytralAlertingRepositoryKt")

package com.`is`.android.domain.alerting

import retrofit2.Response

internal fun <T> Response<T>.bodyOrError(): Result<T> {
    return if (isSuccessful && code() in 200..299) {
        runCatching { body()!! }
    } else {
        Result.failure(Exception(message()))
    }
}
