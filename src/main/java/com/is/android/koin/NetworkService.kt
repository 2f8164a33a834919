/*
 * Registers, in one Koin module, the base URLs of the backend APIs and the HTTP service interfaces
 * built on them. Most base URLs join the configured server address with a fixed path through
 * getServerAddress, while the metro API URL is chosen by environment. Each service single takes
 * the shared OkHttpClient and its matching base URL from the container, parses the URL and passes
 * both to createService. Every definition is a single, so each is built once, on its first
 * request.
 */
package com.`is`.android.koin

import android.content.Context
import com.calberio.core.util.getStringByEnv
import com.calberio.sdk.data.commons.BaseUrlString
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.remote.InstantService
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.tools.ISGeocoder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val remoteDataSourceModule = module {
    // The address is read when this single is first resolved, and Koin keeps that value, so a
    // later change to the configured address does not reach these URLs.
    single<BaseUrlString.V1> { BaseUrlString.V1(url = androidContext().getServerAddress("InstantCore/v1/")) }
    single<BaseUrlString.V2> { BaseUrlString.V2(url = androidContext().getServerAddress("InstantCore/v2/")) }
    single<BaseUrlString.V3> { BaseUrlString.V3(url = androidContext().getServerAddress("InstantCore/v3/")) }
    single<BaseUrlString.User> { BaseUrlString.User(url = androidContext().getServerAddress("InstantUser/v1/")) }
    single<BaseUrlString.MTicket> { BaseUrlString.MTicket(url = androidContext().getServerAddress("InstantTicketing/v3/")) }
    single<BaseUrlString.StoreV1> { BaseUrlString.StoreV1(url = androidContext().getServerAddress("store/v1/")) }
    single<BaseUrlString.Notification> { BaseUrlString.Notification(url = androidContext().getServerAddress("InstantNotification/v3/")) }
    single<BaseUrlString.ASM> { BaseUrlString.ASM(url = androidContext().getServerAddress("session-manager/")) }
    single<BaseUrlString.None> { BaseUrlString.None(url = androidContext().getServerAddress("")) }

    // If getStringByEnv returns null, the production metro URL is used instead.
    single<BaseUrlString.SytralApi> {
        BaseUrlString.SytralApi(
            androidContext().getStringByEnv(
                "https://metro.dev-api.platform.example/",
                "https://metro.qa-api.platform.example/",
                "https://metro.preprod-api.platform.example/",
                "https://metro.api.platform.example/"
            ) ?: "https://metro.api.platform.example/"
        )
    }

    single<InstantCoreV1Service> {
        val okhttp: OkHttpClient = get()
        // toHttpUrl throws IllegalArgumentException on a malformed URL, so a bad configured
        // address fails here, when the service is first requested.
        val url = get<BaseUrlString.V1>().url.toHttpUrl()
        createService(url, okhttp, InstantCoreV1Service::class.java)
    }

    single<InstantCoreService> {
        val okhttp: OkHttpClient = get()
        val url = get<BaseUrlString.V3>().url.toHttpUrl()
        createService(url, okhttp, InstantCoreService::class.java)
    }

    // Contents.getInstantService() reads this one: the v2 service of ridesharing and places.
    single<InstantService> {
        val okhttp: OkHttpClient = get()
        val url = get<BaseUrlString.V2>().url.toHttpUrl()
        createService(url, okhttp, InstantService::class.java)
    }

    single<InstantUserService> {
        val okhttp: OkHttpClient = get()
        val url = get<BaseUrlString.User>().url.toHttpUrl()
        createService(url, okhttp, InstantUserService::class.java)
    }

    single { ISGeocoder(androidContext()) }
}


private fun Context.getServerAddress(endpoint: String): String {
    return Parameters.getOrConfigureAddress(this) + endpoint
}
