package com.calberio.instantbase.actions.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.instantbase.actions.handlers.actionHandlerModules
import org.koin.core.module.Module

internal class ActionsModule : KoinModuleInterface {
    /**
     * Repository definitions come first, followed by every action handler module, in one list.
     */
    override fun koinModules(): List<Module> = listOf(actionRepositoriesModule) + actionHandlerModules
}
