/*
 * Registers one lazily created SDKTagDelegate in Koin under the qualifier "BatchDelegate", built
 * as a BatchDelegate from the resolved DefaultSDKTagDelegate and the Android application context.
 */
package com.calberio.batchcollector.koin

import com.calberio.batchcollector.BatchDelegate
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val batchCollectorModule : Module = module {
    single<SDKTagDelegate>(named("BatchDelegate")) {
        BatchDelegate(
            get<DefaultSDKTagDelegate>(),
            androidContext()
        )
    }
}
