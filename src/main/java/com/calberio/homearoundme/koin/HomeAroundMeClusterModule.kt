/*
 * Lists the Koin modules for the clustered map: the shared home and around-me module, the home
 * widgets wrapped as a module, and this file's module.
 */
package com.calberio.homearoundme.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home and around-me modules with the clustered around-me map; loaded by class name.
 */
@Keep
class HomeAroundMeClusterModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = listOf(homeAroundMeModule, module(moduleDeclaration = homeWidgets), homeAroundMeClusterModule)
}

internal val homeAroundMeClusterModule = module {
    single { AroundMeMapDefaultDelegate(get(), get(), get(), get()) }
    // IAroundMeMapDelegate resolves to the cluster delegate, while the default delegate stays
    // available under its own class.
    single<IAroundMeMapDelegate> {
        AroundMeMapClusterDelegate(get(), get(), get(), get(), get(), get(), get(), get())
    }
}
