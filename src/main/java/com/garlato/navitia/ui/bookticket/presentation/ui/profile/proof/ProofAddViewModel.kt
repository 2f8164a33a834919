/*
 * Packs the profile fields and the optional Base64 proof files into CreateProfileUseCase
 * parameters and runs the use case. The Boolean outcome is published on profileCreation, which
 * ProofAddFragment observes, while errors go to the inherited handleFailure.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase

import java.util.Date

import javax.inject.Inject

class ProofAddViewModel @Inject constructor(
    private val createProfileUseCase: CreateProfileUseCase
) : BookTicketBaseViewModel() {
    /**
     * Carries the Boolean result of the last creation attempt, where true means the profile was
     * created.
     */
    val profileCreation = MutableLiveData<Boolean>()

    /**
     * Also detaches profileCreation, which the base class does not know about, so an owner does
     * not leak through it.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)

        profileCreation.removeObservers(owner)
    }

    /**
     * Every file argument is nullable: a section with no document sends null for both its
     * extension and its content. cafAmount is required and the caller passes 0 when social pricing
     * is off.
     */
    fun createProfile(
        civility: Civility,
        lastName: String,
        firstName: String,
        birthdate: Date,
        phone: String,
        address: Address,
        identityFileExt: String? = null,
        identityFileB64: String? = null,
        residenceFileExt: String? = null,
        residenceFileB64: String? = null,
        cafFileExt: String? = null,
        cafFileB64: String? = null,
        cafAmount: Int
    ) {
        // Arguments are passed by position, so this order must match the Params constructor
        // exactly.
        val params = CreateProfileUseCase.Params(
            civility,
            lastName,
            firstName,
            birthdate,
            phone,
            address,
            identityFileExt,
            identityFileB64,
            residenceFileExt,
            residenceFileB64,
            cafFileExt,
            cafFileB64,
            cafAmount
        )
        // done routes a failed result to the inherited handleFailure and a success to
        // handleCreateProfileResult.
        createProfileUseCase(params) { result ->
            result.done(::handleFailure, ::handleCreateProfileResult)
        }
    }

    private fun handleCreateProfileResult(result: Boolean) {
        // Assigns value rather than posting it, so this callback must run on the main thread.
        profileCreation.value = result
    }
}
