package com.calberio.core.domain

import com.calberio.repository.core.data.token.TokenRepository

/**
 * Forgets the user's authentication tokens.
 */
class RemoveAuthTokensUseCase(private val tokenRepository: TokenRepository)
