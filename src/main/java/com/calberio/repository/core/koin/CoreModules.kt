package com.calberio.repository.core.koin

import com.calberio.repository.core.layouts.koin.layoutsModule
import com.calberio.repository.core.zones.koin.zonesModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The repository's core: network, transport database, banners, disruptions, plans and home
 * settings (CoreModuleLambda), then the token and configuration modules and the zones.
 */
val coreModules: List<Module>
    get() = listOf(module(moduleDeclaration = CoreModuleLambda)) + getTokenModules() + zonesModules + layoutsModule
