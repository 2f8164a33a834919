/*
 * Gathers, without suspending, the user's civility and the two parts of their split name from the
 * user repository as one triple.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import javax.inject.Inject

class UserInfoForProfileCreationUseCase @Inject constructor(
    private val userRepository: UserRepository
) :
    BaseSyncUseCase<Triple<Civility, String, String>, None>() {

    override fun execute(params: None): Triple<Civility, String, String> {
        val names = userRepository.splitName()
        // The triple holds the civility first, then the first and second parts of splitName, in
        // that order.
        return Triple(userRepository.civility(), names.first, names.second)
    }
}
