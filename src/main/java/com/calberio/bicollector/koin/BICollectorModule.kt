/*
 * Builds the Koin module for BI collection: two use-case factories, a qualified BIDelegate
 * singleton built only when ENABLE_BI is enabled, and a worker factory that gets that delegate or
 * null, with the repository module appended.
 */
package com.calberio.bicollector.koin

import com.calberio.bicollector.BIDelegate
import com.calberio.bicollector.RegisterBIDelegateWorker
import com.calberio.bicollector.extensions.hasBI
import com.calberio.bicollector.usecases.SendTagsBIUseCase
import com.calberio.bicollector.usecases.SyncTagBIUseCase
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.koin.biCollectorRepositoryModule
import com.calberio.sdktagmanager.SDKTagDelegate
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.binds
import org.koin.dsl.module

val biCollectorModule = module {
    factory { SyncTagBIUseCase(get()) }
    factory { SendTagsBIUseCase(get()) }
    single(qualifier = StringQualifier("BIDelegate")) {
        // ENABLE_BI counts as enabled only when it is an integer option equal to 1; a missing,
        // non-integer or other-valued option yields null.
        if (get<AppNetworkManager>().hasBI()) {
            BIDelegate(get(), get(), get(), get())
        } else null
    } binds arrayOf(SDKTagDelegate::class, BIDelegate::class)
    factory {
        val biDelegate = try {
            // Any Throwable raised while resolving is caught, so the worker is still built, with a
            // null delegate.
            getOrNull<BIDelegate>(qualifier = StringQualifier("BIDelegate"))
        } catch (_: Throwable) {
            null
        }
        RegisterBIDelegateWorker(biDelegate = biDelegate)
    } binds arrayOf(
        SelfRegisteredWorkManagerTask::class,
    )
}.plus(
    biCollectorRepositoryModule
)
