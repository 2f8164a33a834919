/*
 * Serves Configuration and Settings models fetched through ConfigurationRemoteDataSource and keeps
 * them in memory after the first success. Each getter reads the realm name from SharedPreferences.
 * It asks the realm-specific endpoint when a realm is stored and the default endpoint otherwise. A
 * remote error is returned as it is, and a successful response is mapped into its model.
 */
package com.calberio.repository.core.data.configuration

import android.content.SharedPreferences
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.model.core.data.configuration.Settings
import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse
import com.calberio.webservice.core.data.configuration.toConfigurationModel
import com.calberio.webservice.core.data.configuration.toSettingsModel

class DefaultConfigurationRepository(
  private val remote: ConfigurationRemoteDataSource,
  private val sharedPreferences: SharedPreferences
) : ConfigurationRepository {

  /**
   * These cached models are set only after a successful fetch and mapping, so an error leaves them
   * null and the next call asks the remote again.
   */
  private var configuration: Configuration? = null
  private var settings: Settings? = null

  private fun getRealm(): String? = sharedPreferences.getString("pref_realm_name", null)

  override suspend fun getConfiguration(): Result<Configuration> {
    if (configuration != null) return Result.Success(configuration!!)
    val realm = getRealm()
    var result: Result<ConfigurationResponse>? = null
    if (realm != null) {
      // A failed realm fetch is returned at the error check below rather than falling back to the
      // default, because result is then no longer null.
      result = remote.getConfiguration(realm)
    }
    // Without a realm, the default configuration is fetched
    if (result == null) {
      result = remote.getConfiguration()
    }
    if (result is Result.Error) {
      return result
    }
    // Mapping failures become Result.Error, and configuration stays null unless
    // toConfigurationModel returns normally.
    return try {
      configuration = (result as Result.Success<ConfigurationResponse>).data.toConfigurationModel()
      Result.Success(configuration!!)
    } catch (e: Exception) {
      Result.Error(e)
    }
  }

  override suspend fun getSettings(): Result<Settings> {
    if (settings != null) return Result.Success(settings!!)
    val realm = getRealm()
    var result: Result<ConfigurationSettingsResponse>? = null
    if (realm != null) {
      result = remote.getSettings(realm)
    }
    // Without a realm, the default settings are fetched
    if (result == null) {
      result = remote.getSettings()
    }
    if (result is Result.Error) {
      return result
    }
    settings = (result as Result.Success<ConfigurationSettingsResponse>).data.toSettingsModel()
    return Result.Success(settings!!)
  }

}
