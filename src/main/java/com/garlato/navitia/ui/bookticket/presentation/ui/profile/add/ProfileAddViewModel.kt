/*
 * Creates a profile from a card number and birthday through the add-profile use case, then
 * publishes it as a ProfileModel on result for the screen to observe. The use case's callback
 * passes its outcome to done, which routes it to the inherited handleFailure or to handleProfile.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.add

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.AddProfileUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import com.garlato.navitia.ui.bookticket.presentation.model.ProfileModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toProfileModel
import java.util.Date
import javax.inject.Inject

class ProfileAddViewModel @Inject constructor(
    private val addProfileUseCase: AddProfileUseCase,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    /**
     * Set only by handleProfile, so a failed add leaves the previous value in place.
     */
    var result: MutableLiveData<ProfileModel> = MutableLiveData()

    fun isUserKnown(): Boolean = userRepository.isKnown()

    fun addProfile(cardNumber: String, birthday: Date) {
        addProfileUseCase(AddProfileUseCase.Params(cardNumber, birthday)) {
            it.done(::handleFailure, ::handleProfile)
        }
    }

    private fun handleProfile(profileDomain: ProfileDomain) {
        // LiveData value assignment must happen on the main thread, so the use case has to deliver
        // its callback there.
        result.value = profileDomain.toProfileModel()
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        // The base class call does not cover result, so the owner's observers are removed from it
        // separately here.
        result.removeObservers(owner)
    }
}
