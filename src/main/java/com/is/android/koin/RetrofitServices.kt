package com.`is`.android.koin

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit [service] on [baseUrl], with JSON bodies, over the app's shared [client]. */
internal fun <T> createService(baseUrl: HttpUrl, client: OkHttpClient, service: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
