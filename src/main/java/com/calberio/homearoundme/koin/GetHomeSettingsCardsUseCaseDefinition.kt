/*
 * Koin definition that builds GetHomeSettingsCardsUseCase from two repositories, each resolved by
 * type from the container.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import org.koin.core.definition.Definition

val GetHomeSettingsCardsUseCaseDefinition: Definition<GetHomeSettingsCardsUseCase> =
    {
        GetHomeSettingsCardsUseCase(
            repo = get(),
            layoutRepository = get()
        )
    }
