/*
 * Keeps a user repository reference but declares no operations of its own.
 */
package com.calberio.authentication.domain.profile

import com.calberio.sdk.feature.auth.UserRepository

class EditPreferencesUseCase constructor(private val repo: UserRepository)
