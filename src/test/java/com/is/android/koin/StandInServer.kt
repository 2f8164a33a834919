package com.`is`.android.koin

import android.content.Context
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.networkModules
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
 * app's modules that reach the server, with [extra] ones of the job under test.
 */
fun startAppAgainstStandIn(vararg extra: Module): BackendStandIn {
    val standIn = BackendStandIn.start(RuntimeEnvironment.getApplication())
    loadKoinModules(listOf(coreModule) + networkModules + coreModules + serviceUrlsModule + extra)
    return standIn
}
