/*
 * Koin definition that builds a DismissBannerUseCase around a banners repository resolved by type
 * from the current scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.DismissBannerUseCase
import org.koin.core.definition.Definition

internal val DismissBannerUseCaseDefinition: Definition<DismissBannerUseCase> = {
    DismissBannerUseCase(bannersRepository = get())
}
