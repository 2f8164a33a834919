package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository

import javax.inject.Inject

/**
 * [UseCase] to check if current user is known using a profile
 *
 * @property userRepository [UserRepository] implementation
 */
class IsKnownUseCase @Inject constructor(
        private val userRepository: UserRepository
) : BaseSyncUseCase<Boolean, None>() {

    /**
     * Execute the use case calling [UserRepository.isKnown]
     *
     * @param [params] instance of [None]
     *
     * @return [Boolean] indicating user profile status
     */
    override fun execute(params: None): Boolean {
        // Evaluated synchronously on each call, so the value reflects the repository state at that
        // moment and is not cached here.
        return userRepository.isKnown()
    }

}
