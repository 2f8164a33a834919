/*
 * Implements the profile repository on top of the Partners SDK singleton. Each method reads the
 * current user and returns a NoUserFailure at once if there is none. Otherwise it builds the
 * interactor's Params and suspends in awaitCallback until the SDK answers; inside that block the
 * callback is attached to the params before the SDK call is made. The callback's result builder is
 * then turned into a Result, forwarding a failure or mapping the success value into a domain
 * object.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.core.exception.NoUserFailure
import com.garlato.navitia.ui.bookticket.data.toPrepareProfileDomain
import com.garlato.navitia.ui.bookticket.data.toProfileDomain
import com.garlato.navitia.ui.bookticket.domain.PrepareProfileDomain
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository

import java.util.Date

import javax.inject.Inject

class PartnersProfileRepository @Inject constructor() : ProfileRepository {

    override suspend fun addProfile(
            cardNumber: String,
            birthday: Date
    ): Result<ProfileDomain> {
        val user = Partners.getInstance().user() ?: return Result.fail(NoUserFailure())
        // Missing user fields become empty strings rather than stopping the request; only the card
        // number and birthday come from the caller.
        val params = DownloadRemoteProfile.Params(
                customerId = user.portalTechnicalId ?: "",
                birthDate = birthday,
                firstName = user.firstname ?: "",
                lastName = user.lastname ?: "",
                emailAddress = user.email ?: "",
                cardSerialNumber = cardNumber
        )
        //Void type is used here because we do not need anything from this success
        val resultBuilder = awaitCallback<Void> {
            // Attach the callback before starting the download so the SDK has somewhere to deliver
            // its answer.
            params.attach(it)
            Partners.getInstance().downloadRemoteProfile(params)
        }
        // Only the failure flag decides the branch, and a failure is forwarded unchanged so the
        // caller sees the SDK's own error.
        return if (resultBuilder.hasFailed()) {
            Result.fail(resultBuilder.failure())
        } else {
            // The success value is ignored: the returned profile is derived from the birthday
            // passed in, not from downloaded data.
            Result.success(birthday.toProfileDomain())
        }
    }

    override suspend fun createProfile(civility: Civility,
                                   lastName: String,
                                   firstName: String,
                                   birthday: Date,
                                   phone: String,
                                   address: Address?,
                                   identityFileExt: String?,
                                   identityFileB64: String?,
                                   residenceFileExt: String?,
                                   residenceFileB64: String?,
                                   cafFileExt: String?,
                                   cafFileB64: String?,
                                   cafAmount: Int
    ): Result<Boolean> {

        val user = Partners.getInstance().user() ?: return Result.fail(NoUserFailure())
        // Names, birthday, phone, address and documents come from the caller, while the technical
        // id and email come from the stored user, defaulting to empty strings. Each document is
        // passed as an extension and Base64 string pair, and any of them may be null.
        val params = CreateProfile.Params(
                technicalId = user.portalTechnicalId ?: "",
                civility = civility,
                firstName = firstName,
                lastName = lastName,
                birthDate = birthday,
                email = user.email ?: "",
                phone = phone,
                address = address,
                identityFileExt = identityFileExt,
                identityFileB64 = identityFileB64,
                residenceFileExt = residenceFileExt,
                residenceFileB64 = residenceFileB64,
                cafFileExt = cafFileExt,
                cafFileB64 = cafFileB64,
                cafAmount = cafAmount
        )
        val resultBuilder = awaitCallback<Boolean> {
            params.attach(it)
            Partners.getInstance().createProfile(params)
        }
        return if (resultBuilder.hasFailed()) {
            Result.fail(resultBuilder.failure())
        } else {
            // The SDK's Boolean answer is returned as is.
            Result.success(resultBuilder.get())
        }
    }

    override suspend fun prepareCreation(): Result<PrepareProfileDomain> {
        val user = Partners.getInstance().user() ?: return Result.fail(NoUserFailure())
        // Unlike the other two methods, portalTechnicalId gets no empty-string default here; the
        // cast requires it to be non-null.
        val params = PrepareProfileCreation.Params(user.portalTechnicalId as String)
        val resultBuilder = awaitCallback<PrepareProfile> {
            params.attach(it)
            Partners.getInstance().prepareProfileCreation(params)
        }
        return if (resultBuilder.hasFailed()) {
            Result.fail(resultBuilder.failure())
        } else {
            Result.success(resultBuilder.get().toPrepareProfileDomain())
        }
    }
}
