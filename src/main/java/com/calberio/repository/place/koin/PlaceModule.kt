/*
 * Registers Koin singletons for place data: a remote data source, a repository exposed through the
 * PlaceRepository interface, and a Retrofit-generated PlaceService. Koin resolves each get() by
 * type when first requested, so the definitions' order does not matter.
 */
package com.calberio.repository.place.koin

import com.calberio.repository.place.api.PlaceService
import com.calberio.repository.place.data.DefaultPlaceRepository
import com.calberio.repository.place.data.PlaceRemoteDataSource
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val placeModule = module {

    single { PlaceRemoteDataSource(get(), get(), get()) }

    // androidContext() throws unless Koin was started with an Android context.
    single<PlaceRepository> { DefaultPlaceRepository(get(), androidContext()) }
    single {
        val client: OkHttpClient = get()
        // Retrofit rejects a base URL whose path lacks a trailing slash.
        val baseUrl: BaseUrlString.V3 = get()
        Retrofit.Builder()
                .baseUrl(baseUrl.url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlaceService::class.java)
    }

}
