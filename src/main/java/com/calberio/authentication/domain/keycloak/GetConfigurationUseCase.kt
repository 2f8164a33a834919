package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.repository.core.data.configuration.ConfigurationRepository

/**
 * The keycloak sign-in configuration of the network: authorization page, client and PKCE values.
 */
class GetConfigurationUseCase(private val repo: ConfigurationRepository) {

    suspend operator fun invoke(): Result<Configuration> = repo.getConfiguration()
}
