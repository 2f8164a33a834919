package com.calberio.homearoundme.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home and around-me modules with the plain around-me map; loaded by class name.
 */
@Keep
class HomeAroundMeMapModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = listOf(homeAroundMeModule, module(moduleDeclaration = homeWidgets), homeAroundMeMapModule)
}
