/*
 * Fetches configuration and settings responses from ConfigurationService, either the default ones
 * or those for a named realm, and wraps each in a Result. Every call passes appNetworkManager.id.
 * All four methods follow one shape: a successful response yields Result.Success with its body,
 * and any other response goes to parseError.
 */
package com.calberio.repository.core.data.configuration

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.ConfigurationService
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse

class ConfigurationRemoteDataSource(
  private val appNetworkManager: AppNetworkManager,
  private val service: ConfigurationService
) {
  suspend fun getConfiguration(): Result<ConfigurationResponse> {
    val response = service.getConfigurationAsync(appNetworkManager.id)
    return if (response.isSuccessful) {
      Result.Success(response.body()!!)
    } else {
      // Any non-successful status takes this branch, so the caller receives whatever Result
      // parseError builds from the response.
      response.parseError()
    }
  }

  suspend fun getSettings(): Result<ConfigurationSettingsResponse> {
    val response = service.getConfigurationSettingsAsync(appNetworkManager.id)
    return if (response.isSuccessful) {
      Result.Success(response.body()!!)
    } else {
      response.parseError()
    }
  }

  /**
   * This overload of the default fetch passes the realm string unchanged, alongside the id, to the
   * realm-specific endpoint.
   */
  suspend fun getConfiguration(realm: String): Result<ConfigurationResponse> {
    val response = service.getConfigurationRealmAsync(appNetworkManager.id, realm)
    return if (response.isSuccessful) {
      Result.Success(response.body()!!)
    } else {
      response.parseError()
    }
  }

  suspend fun getSettings(realm: String): Result<ConfigurationSettingsResponse> {
    val response = service.getRealmConfigurationSettingsAsync(appNetworkManager.id, realm)
    return if (response.isSuccessful) {
      Result.Success(response.body()!!)
    } else {
      response.parseError()
    }
  }
}
