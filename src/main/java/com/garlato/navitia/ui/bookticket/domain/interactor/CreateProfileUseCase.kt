/*
 * Creates a user profile by passing each field of Params to ProfileRepository.createProfile and
 * turning the repository's response into a Result of Boolean. Callers build a Params and run
 * execute, which suspends until the repository answers.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository

import java.util.Date

import javax.inject.Inject

/**
 * [UseCase] to create a new profile
 *
 * @property [profileRepository] [ProfileRepository] implementation
 */
class CreateProfileUseCase @Inject constructor(private val profileRepository: ProfileRepository) : BaseAsyncUseCase<Boolean, CreateProfileUseCase.Params>() {
    /**
     * The identity, residence and caf files each arrive as a nullable Ext and B64 string pair;
     * address may also be null, while cafAmount is always required.
     */
    data class Params(val civility: Civility,
                      val lastName: String,
                      val firstName: String,
                      val birthdate: Date,
                      val phone: String,
                      val address: Address?,
                      val identityFileExt: String?,
                      val identityFileB64: String?,
                      val residenceFileExt: String?,
                      val residenceFileB64: String?,
                      val cafFileExt: String?,
                      val cafFileB64: String?,
                      val cafAmount: Int)

    /**
     * Execute the use case calling [ProfileRepository.createProfile]
     *
     * @param [params] create profile arguments instance of [Params]
     *
     * @return [Result] of [Boolean] containing profile creation success status
     */
    override suspend fun execute(params: Params): Result<Boolean> {
        /**
         * Arguments are positional, and lastName, firstName and phone are all Strings, so swapping
         * any two would still compile but store wrong data.
         */
        val createResponse = profileRepository.createProfile(params.civility, params.lastName, params.firstName, params.birthdate, params.phone, params.address, params.identityFileExt, params.identityFileB64, params.residenceFileExt, params.residenceFileB64, params.cafFileExt, params.cafFileB64, params.cafAmount)
        /**
         * Failure is checked first so get() is only called on a successful response; the failure
         * itself is passed on unchanged.
         */
        return if (createResponse.hasFailed()) Result.fail(createResponse.failure()) else Result.success(createResponse.get())
    }
}
