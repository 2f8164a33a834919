package com.calberio.repository.authentication.data

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.config.AuthConfiguration

/**
 * Configuration of the user account server (authentication options).
 */
interface UserConfigurationRepository {
    suspend fun fetchConfiguration(): Result<AuthConfiguration>
}
