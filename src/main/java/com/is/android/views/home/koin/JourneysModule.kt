package com.`is`.android.views.home.koin

import org.koin.dsl.module

/**
 * The local favourite and recent journey use cases, as [JourneysModuleDeclaration] registers them.
 */
val journeysModule = module(moduleDeclaration = JourneysModuleDeclaration)
