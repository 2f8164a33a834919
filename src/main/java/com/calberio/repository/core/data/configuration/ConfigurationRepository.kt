/*
 * Declares suspending reads of the network configuration and settings, each returned as a Result
 * that the caller checks for success or error.
 */
package com.calberio.repository.core.data.configuration

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.model.core.data.configuration.Settings

/**
 * The network's configuration and settings, from the server.
 */
interface ConfigurationRepository {
    suspend fun getConfiguration(): Result<Configuration>

    suspend fun getSettings(): Result<Settings>
}
