/*
 * Koin definition for FetchAroundMeOptionsUseCase that hands over the Android context registered
 * with the Koin application and resolves the repository from the container.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val FetchAroundMeOptionsUseCaseDefinition: Definition<FetchAroundMeOptionsUseCase> = {
    FetchAroundMeOptionsUseCase(
        context = androidContext(),
        repository = get()
    )
}
