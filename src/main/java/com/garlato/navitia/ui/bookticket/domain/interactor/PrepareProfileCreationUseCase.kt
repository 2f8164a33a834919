/*
 * Asks the profile repository to prepare profile creation, copies its two requirement flags into
 * PreferencesManager and returns only its list of cities. On failure the error is passed on
 * unchanged, and the stored flags keep whatever values they held before.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.domain.CityDomain
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository
import javax.inject.Inject

class PrepareProfileCreationUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseAsyncUseCase<List<CityDomain>, None>() {

    override suspend fun execute(params: None): Result<List<CityDomain>> {
        val profileCreation = profileRepository.prepareCreation()

        if (profileCreation.hasFailed()) {
            return Result.fail(profileCreation.failure())
        }

        val profileCreationDomain = profileCreation.get()
        profileCreationDomain.let {
            // The flags are kept only in PreferencesManager and not in the returned result, so
            // they are written before the cities are returned.
            PreferencesManager.profileCreateRequiresId = it.isIdRequired
            PreferencesManager.profileCreateRequiresResidence = it.isResidenceRequired
            return Result.success(it.cities)
        }
    }
}
