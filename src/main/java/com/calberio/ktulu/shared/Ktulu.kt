/*
 * Puts the supplied HttpClient and network id into a Koin module as singletons and hands the
 * application to KtuluContext to start. A failure to start is logged as a warning and not
 * rethrown.
 */
package com.calberio.ktulu.shared

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Entry point that sets up and starts ktulu's Koin application.
 */
object Ktulu {
    fun init(httpClient: HttpClient, networkId: Int, withLog: Boolean) {
        Logger.i { "Instantiating Ktulu" }

        val koinApplication = koinApplication {
            val level = if (withLog) Level.INFO else Level.ERROR
            printLogger(level)

            modules(module {
                single<HttpClient> { httpClient }
                // The name qualifier lets the Int be resolved as NETWORK_ID instead of by type
                // alone.
                single(named("NETWORK_ID")) { networkId }
            })
        }

        runCatching {
            KtuluContext.startKoin(koinApplication)
        }.onFailure {
            Logger.w(it) { "KoinApplication failed to start" }
        }
    }
}
