/*
 * Koin definition creating UpdateHomeSettingsCardUseCase with its single repository resolved by
 * type from the container.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import org.koin.core.definition.Definition

val UpdateHomeSettingsCardUseCaseDefinition: Definition<UpdateHomeSettingsCardUseCase> =
    {
        UpdateHomeSettingsCardUseCase(
            repo = get()
        )
    }
