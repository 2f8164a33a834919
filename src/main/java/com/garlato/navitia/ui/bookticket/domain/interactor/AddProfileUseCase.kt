/*
 * Registers a profile from a card number and a birthday through the profile repository and rewraps
 * its answer: a failed repository result becomes a failed Result with the same failure, and
 * otherwise the profile it holds is returned as a success.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository
import java.util.Date
import javax.inject.Inject

class AddProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseAsyncUseCase<ProfileDomain, AddProfileUseCase.Params>() {

    data class Params(val cardNumber: String, val birthday: Date)

    override suspend fun execute(params: Params): Result<ProfileDomain> {
        val result = profileRepository.addProfile(params.cardNumber, params.birthday)
        /**
         * Failure is tested first, so get() is called only on a result that has not failed.
         */
        if (result.hasFailed()) {
            return Result.fail(result.failure())
        }
        return Result.success(result.get())
    }
}
