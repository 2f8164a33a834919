/*
 * Gathers the repository, menu and bottom-menu Koin modules into one list for loading through
 * KoinModuleInterface.
 */
package com.calberio.menu.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.menu.bottommenu.koin.bottomMenuModule

@Keep
class MenuKoinModule : KoinModuleInterface {
    override fun koinModules() = listOf(menuRepositoryModule, menuModule, bottomMenuModule)
}
