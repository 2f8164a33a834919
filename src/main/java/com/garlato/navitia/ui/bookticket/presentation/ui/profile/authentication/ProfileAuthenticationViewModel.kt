/*
 * Tells the authentication screen whether the user is known, by forwarding each call to
 * UserRepository.isKnown.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication

import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository

import javax.inject.Inject

class ProfileAuthenticationViewModel @Inject constructor(private val userRepository: UserRepository) : BookTicketBaseViewModel() {

    fun isUserKnown() = userRepository.isKnown()
}
