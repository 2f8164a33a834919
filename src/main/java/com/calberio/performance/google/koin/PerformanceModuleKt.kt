/*
 * Defines the Koin module that binds Performance to one shared GooglePerformance built on
 * Firebase's default instance.
 */
@file:JvmName("PerformanceModuleKt")

package com.calberio.performance.google.koin

import com.calberio.performance.Performance
import com.calberio.performance.google.GooglePerformance
import org.koin.dsl.module

val performanceModule = module {
    single<Performance> { GooglePerformance() }
}
