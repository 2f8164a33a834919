/*
 * Loads Koin modules into the running Koin context, one module at a time in list order for the
 * list overload.
 */
package com.calberio.core.koin.util

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

fun tryLoadKoinModules(module: Module) = loadKoinModules(module)

fun tryLoadKoinModules(modules: List<Module>) =
    modules.forEach(::tryLoadKoinModules)
