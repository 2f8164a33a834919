package com.calberio.ktulu.shared

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Ktulu's own Koin, apart from the app's global one, so that the SDK's definitions don't mix with the app's.
 */
internal object KtuluContext {
    private var koinApplication: KoinApplication? = null

    /**
     * Fails when Ktulu has already started.
     */
    @Synchronized
    fun startKoin(application: KoinApplication) {
        check(koinApplication == null) { "Ktulu is already started" }
        koinApplication = application
        application.createEagerInstances()
    }

    fun get(): Koin = checkNotNull(koinApplication) { "Ktulu is not started: call Ktulu.init first" }.koin
}
