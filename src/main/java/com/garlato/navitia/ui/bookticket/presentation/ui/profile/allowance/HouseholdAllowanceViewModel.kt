/*
 * Builds a profile-creation request from the entered personal details and publishes its outcome as
 * LiveData. createProfile wraps the fields into CreateProfileUseCase.Params with every document
 * field null and cafAmount zero, then calls the use case. Its result goes to done: failures go to
 * handleFailure, and a success value goes through handleCreateProfileResult into profileCreation.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase

import java.util.Date

import javax.inject.Inject

class HouseholdAllowanceViewModel @Inject constructor(private val createProfileUseCase: CreateProfileUseCase) : BookTicketBaseViewModel() {

    /**
     * Holds the Boolean reported by the use case; only handleCreateProfileResult writes it.
     */
    val profileCreation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Detaches this owner's observers from profileCreation as well as the base class's observers,
     * so none outlive the owner.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        this.profileCreation.removeObservers(owner)
    }

    fun createProfile(civility: Civility, lastName: String, firstName: String, birthdate: Date, phone: String, address: Address) = createProfileUseCase(
        CreateProfileUseCase.Params(
            civility = civility,
            lastName = lastName,
            firstName = firstName,
            birthdate = birthdate,
            phone = phone,
            address = address,
            identityFileExt = null,
            identityFileB64 = null,
            residenceFileExt = null,
            residenceFileB64 = null,
            cafFileExt = null,
            cafFileB64 = null,
            cafAmount = 0
        )
    ) { it.done(::handleFailure, ::handleCreateProfileResult) }

    /**
     * Uses value rather than postValue, so this must run on the main thread.
     */
    private fun handleCreateProfileResult(done: Boolean) {
        profileCreation.value = done
    }
}
