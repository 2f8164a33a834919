/*
 * Binds BatchSDK to one BatchSDKConfig built with injected SharedPreferences.
 */
package com.calberio.batch.koin

import com.calberio.batch.BatchSDKConfig
import com.calberio.feature.interop.batch.BatchSDK
import org.koin.dsl.module

val batchModule = module {
    single<BatchSDK> { BatchSDKConfig(get()) }
}
