package com.calberio.repository.authentication.data

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.config.AuthConfiguration

/**
 * The sign-in configuration of the app's server.
 */
interface UserConfigurationRepository {
    suspend fun fetchConfiguration(): Result<AuthConfiguration>
}
