/*
 * Offers the setup hooks the app calls: Koin modules to register, an initialize step and a start
 * step.
 */
package com.calberio.flipper

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinApplication
import org.koin.core.module.Module

// No-op implementation: contributes no modules and sets nothing up
object FlipperInitializer{
    fun contributedKoinModules(): List<Module> =
        emptyList()

    /**
     * The builder lambda is never invoked, so any configuration passed here has no effect.
     */
    fun initialize(
        applicationContext: Context,
        scope: CoroutineScope,
        builder: FlipperPluginInitializerBuilder.() -> Unit
    ) {
    }

    fun start(application: Application, koinApplication: KoinApplication, koinModules: List<Module>) {

    }
}
