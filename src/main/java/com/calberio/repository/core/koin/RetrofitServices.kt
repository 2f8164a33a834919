package com.calberio.repository.core.koin

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit service of type T at baseUrl, sending its requests through this client.
 */
internal inline fun <reified T> OkHttpClient.createRetrofitService(baseUrl: String): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(this)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

/**
 * A Retrofit builder at baseUrl that reads and writes JSON.
 */
internal fun retrofitBuilder(baseUrl: String): Retrofit.Builder =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())

internal fun <T> Retrofit.Builder.createService(client: OkHttpClient, service: Class<T>): T =
    client(client).build().create(service)
