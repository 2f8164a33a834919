/*
 * Exposes the search feature's four Koin module definitions as one list through
 * KoinModuleInterface; @Keep stops code shrinking from removing the class.
 */
package com.calberio.search.koin

import androidx.annotation.Keep

import com.calberio.core.koin.KoinModuleInterface

import org.koin.core.module.Module

@Keep
class SearchFeatureModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(
        searchModule,
        updateLocalPlacesModule,
        deleteSearchItemByIdModule,
        recentItemsModule
    )
}
