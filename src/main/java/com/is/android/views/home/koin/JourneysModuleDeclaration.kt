/*
 * Registers four journey use cases as Koin singletons when this object is invoked on a module;
 * each is built on its first lookup and then shared.
 */
package com.`is`.android.views.home.koin

import com.google.gson.Gson
import com.calberio.repository.journey.data.JourneyRepository
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.GetRecentJourneysLocalUseCase
import org.koin.core.module.Module

internal object JourneysModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            // Hands the definition scope and the lookup parameters to the factory function instead
            // of resolving dependencies here.
            createGetFavoriteJourneysLocalUseCase(
                this,
                it
            )
        }
        // The cast sets the type Koin resolves, so a JourneyRepository definition must exist in
        // the container or creation fails.
        module.single { DeleteFavoriteJourneyLocalUseCase(get() as JourneyRepository) }
        module.single { GetRecentJourneysLocalUseCase(get() as JourneyRepository, get() as Gson) }
        module.single { DeleteRecentJourneyLocalUseCase(get() as JourneyRepository) }
    }

}
