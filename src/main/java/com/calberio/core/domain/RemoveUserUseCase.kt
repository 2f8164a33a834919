package com.calberio.core.domain

import com.calberio.sdk.feature.auth.UserRepository

/**
 * Forgets the signed-in user.
 */
class RemoveUserUseCase(private val userRepository: UserRepository)
