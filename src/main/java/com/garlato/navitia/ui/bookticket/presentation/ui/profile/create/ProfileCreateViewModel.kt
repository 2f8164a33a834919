/*
 * Drives the profile-creation screen for ticket booking by forwarding form input to use cases and
 * publishing their results through LiveData. Each asynchronous use case gets a callback whose
 * result is split by done into handleFailure or a success handler. Those handlers write the
 * profileCreation and addresses LiveData that the screen observes. userInfo and isUserKnown return
 * their values synchronously instead.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.create

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.AddressDomain
import com.garlato.navitia.ui.bookticket.domain.CityDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.CreateProfileUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.FetchAddressUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.IsKnownUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.PrepareProfileCreationUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.UserInfoForProfileCreationUseCase
import com.garlato.navitia.ui.bookticket.presentation.model.AddressModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toAddressModels
import java.util.Date
import javax.inject.Inject

class ProfileCreateViewModel @Inject constructor(
    private val createProfileUseCase: CreateProfileUseCase,
    private val isKnownUseCase: IsKnownUseCase,
    private val prepareProfileCreationUseCase: PrepareProfileCreationUseCase,
    private val userInfoForProfileCreationUseCase: UserInfoForProfileCreationUseCase,
    private val fetchAddressUseCase: FetchAddressUseCase
) : BookTicketBaseViewModel() {

    /**
     * Holds the Boolean from a successful creation; failures go to handleFailure and leave this
     * value untouched.
     */
    val profileCreation = MutableLiveData<Boolean>()
    fun fetchAddresses(
        roadNumber: String,
        bisTer: String,
        streetType: String,
        roadName: String,
        country: String
    ) {
        // Arguments are passed positionally in the same order as the method's parameters, and all
        // five are Strings, so reordering either side would silently swap fields.
        fetchAddressUseCase(
            FetchAddressUseCase.Params(
                roadNumber,
                bisTer,
                streetType,
                roadName,
                country
            )
        ) { it.done(::handleFailure, ::handleFetchAddress) }

    }
   val addresses = MutableLiveData<List<AddressModel>>()
    fun createProfile(
        civility: Civility,
        lastName: String,
        firstName: String,
        birthdate: Date,
        phone: String
    ) {
        // Only civility, names, birthdate and phone come from the caller; address and every file
        // field are sent as null, and cafAmount as 0.
        createProfileUseCase(
            CreateProfileUseCase.Params(
                civility = civility,
                lastName = lastName,
                firstName = firstName,
                birthdate = birthdate,
                phone = phone,
                address = null,
                identityFileExt = null,
                identityFileB64 = null,
                residenceFileExt = null,
                residenceFileB64 = null,
                cafFileExt = null,
                cafFileB64 = null,
                cafAmount = 0
            )
        ) { it.done(::handleFailure, ::handleCreateProfileResult) }
    }

    /**
     * Read synchronously: a civility plus two Strings, straight from the use case.
     */
    fun userInfo(): Triple<Civility, String, String> = userInfoForProfileCreationUseCase()
    fun isUserKnown(): Boolean = isKnownUseCase()
    fun prepareProfileCreation() {
        prepareProfileCreationUseCase {
            // Errors go through handleFailure, as with the other use-case calls.
            it.done(::handleFailure, ::handlePrepareProfileCreationResult)
        }
    }

    @VisibleForTesting
    internal fun handleFetchAddress(addressDomains: List<AddressDomain>){
        // Replaces the whole list with the mapped models, so an empty domain list publishes an
        // empty list rather than keeping the previous one.
        addresses.value = addressDomains.toAddressModels()
    }
 @VisibleForTesting
    internal fun handleCreateProfileResult(isCreated: Boolean) {
        profileCreation.value = isCreated
    }
    @VisibleForTesting
    internal fun handlePrepareProfileCreationResult(cityDomains: List<CityDomain>) {
    }

    /**
     * Runs the base cleanup first, then detaches this owner from both LiveData fields declared
     * here.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        profileCreation.removeObservers(owner)
        addresses.removeObservers(owner)
    }

}
