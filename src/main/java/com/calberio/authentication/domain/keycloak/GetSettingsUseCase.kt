package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Settings
import com.calberio.repository.core.data.configuration.ConfigurationRepository

/**
 * The keycloak account settings of the network: the account and password pages.
 */
class GetSettingsUseCase(private val repo: ConfigurationRepository) {

    suspend operator fun invoke(): Result<Settings> = repo.getSettings()
}
