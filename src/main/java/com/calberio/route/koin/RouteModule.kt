/*
 * Joins six Koin module sources into the single list that koinModules returns.
 */
package com.calberio.route.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.repository.journey.koin.journeyModule
import org.koin.core.module.Module

@Keep
class RouteModule: KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return routeModule +
            avoidLineModule +
            avoidStopModule +
            subscriptionsModule +
            journeyModule +
            settings
    }
}
