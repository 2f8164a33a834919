/*
 * Koin definition that builds a GetBannersUseCase, resolving its banners repository and network
 * manager by type from the scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetBannersUseCase
import org.koin.core.definition.Definition

internal val GetBannersUseCaseDefinition: Definition<GetBannersUseCase> = {
    GetBannersUseCase(bannersRepository = get(), appNetworkManager = get())
}
