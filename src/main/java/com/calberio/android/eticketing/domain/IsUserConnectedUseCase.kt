package com.calberio.android.eticketing.domain

import com.calberio.repository.core.data.token.TokenRepository

/**
 * Whether a user is signed in, as the token repository knows it.
 */
class IsUserConnectedUseCase(private val tokenRepository: TokenRepository) {
    suspend operator fun invoke(): Boolean = tokenRepository.hasConnectedUser()
}
