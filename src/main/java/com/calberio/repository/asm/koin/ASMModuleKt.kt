/*
 * Koin module that wires the ASM repository. A Retrofit ASMService, built on the shared
 * OkHttpClient and the ASM base URL, feeds ASMRemoteDataSource, and the singleton repository is
 * built from that source together with the network manager and Context.
 */
package com.calberio.repository.asm.koin

import com.calberio.repository.asm.ASMRemoteDataSource
import com.calberio.repository.asm.ASMRepository
import com.calberio.repository.asm.ASMService
import com.calberio.repository.asm.DefaultASMRepository
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val asmRepositoryModule: Module = module {
    single<ASMRepository> {
        // The three get() calls resolve by constructor parameter type, so ASMRemoteDataSource,
        // AppNetworkManager and Context must all be registered.
        DefaultASMRepository(get(), get(), get())
    }

    single<ASMService> {
        // toHttpUrl throws on a malformed ASM URL, and Retrofit rejects a base URL whose path does
        // not end in "/".
        createService(
            client = get<OkHttpClient>(),
            url = get<BaseUrlString.ASM>().url.toHttpUrl()
        )
    }

    single {
        ASMRemoteDataSource(get())
    }
}

private inline fun <reified T> createService(client: OkHttpClient, url: HttpUrl): T =
    Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)
