/*
 * Holds the app's current network, which is read once from the repository's local network during
 * construction and can later be replaced by updateCurrentNetwork.
 */
package com.calberio.repository.core.data.transport.model

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.toAppNetwork
import com.calberio.repository.core.data.transport.NetworkRepository

internal class AppNetworkManagerImpl(repository: NetworkRepository) : AppNetworkManager {
    override lateinit var network: AppNetwork

    init {
        // If getLocalNetwork returns anything other than an AppNetworkResponse, the cast throws,
        // so construction fails instead of leaving network unset.
        network = (repository.getLocalNetwork() as AppNetworkResponse).toAppNetwork().getOrThrow()
    }

    fun updateCurrentNetwork(network: AppNetwork) {
        this.network = network
    }
}
