package com.`is`.android.koin

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.networkModules
import com.calberio.location.google.koin.LocationModule
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.koin.coreModules
import com.calberio.sdk.data.commons.BaseUrlString
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantUserService
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/**
 * The services' base URLs, read from the app's address setting the way remoteDataSourceModule
 * (src/pending/java/com/is/android/koin/NetworkService.kt, not yet compiled) binds them, and the account server's
 * (`BaseUrlString.Kas`, `InstantUser/v1/`), which no compiled module binds yet.
 */
private val serviceUrlsModule = module {
    single { BaseUrlString.V1(androidContext().serverAddress("InstantCore/v1/")) }
    single { BaseUrlString.V2(androidContext().serverAddress("InstantCore/v2/")) }
    single { BaseUrlString.V3(androidContext().serverAddress("InstantCore/v3/")) }
    single { BaseUrlString.User(androidContext().serverAddress("InstantUser/v1/")) }
    single { BaseUrlString.Kas(androidContext().serverAddress("InstantUser/v1/")) }
    single { BaseUrlString.None(androidContext().serverAddress("")) }
    single<InstantUserService> { createService(get<BaseUrlString.User>().url.toHttpUrl(), get(), InstantUserService::class.java) }
}

private fun Context.serverAddress(endpoint: String) = Parameters.getOrConfigureAddress(this) + endpoint

/**
 * Starts the backend stand-in for the running app (its address goes into the app's address setting) and loads the
 * app's modules that reach the server, with the Google location feature's module (the default client's BiInterceptor
 * resolves FusedLocationClient, which needs its location services), and [extra] ones of the job under test.
 *
 * The app starts as one that stored the server's network at an earlier start, under [earlierName]: the tree bundles
 * no network (src/main/assets/json/network.json), and until one is stored the app's default client fails every
 * request (FusedLocationClient needs AppNetworkManager, which reads the stored or bundled network).
 */
fun startAppAgainstStandIn(vararg extra: Module, earlierName: String? = null): BackendStandIn {
    val app = RuntimeEnvironment.getApplication()
    val standIn = BackendStandIn.start(app)
    val network = standIn.network
    val lats = network.stops.map { it.lat }
    val lons = network.stops.map { it.lon }
    val earlier = """{"id":${network.id},"name":"${earlierName ?: network.name}","lat":${lats.average()},"lon":${lons.average()},
        "bounds":{"northwestlat":${lats.max()},"northwestlon":${lons.min()},"southeastlat":${lats.min()},"southeastlon":${lons.max()}}}"""
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(NetworkLocalDataSource.PREF_NETWORK, earlier).commit()
    loadKoinModules(listOf(coreModule) + networkModules + coreModules + LocationModule().koinModules() + serviceUrlsModule + extra)
    return standIn
}
