/*
 * Exposes configuration as the domain AuthConfiguration, converting a successful remote result
 * with toConfig and returning an error result from the data source unchanged.
 */
package com.calberio.repository.authentication.data

import com.calberio.authentication.webservice.data.config.toConfig
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.config.AuthConfiguration

internal class DefaultUserConfigurationRepository(private val remote: ConfigurationRemoteDataSource) : UserConfigurationRepository {

    override suspend fun fetchConfiguration(): Result<AuthConfiguration> {
        return when (val result = remote.getOptions()) {
            is Result.Success -> Result.Success(result.data.toConfig())
            is Result.Error -> result
        }
    }

}
