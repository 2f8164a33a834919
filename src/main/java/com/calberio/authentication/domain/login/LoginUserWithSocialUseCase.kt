package com.calberio.authentication.domain.login

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.feature.auth.UserRepository

class LoginUserWithSocialUseCase(private val userRepository: UserRepository) {

    /**
     * Logs in through the social provider; the user it returns is the one the registration goes on with.
     */
    suspend operator fun invoke(username: String, password: String, provider: String): Result<RegisterUser> =
        userRepository.loginWithSocial(username, password, provider)
}
