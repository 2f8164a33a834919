/*
 * Exposes an app network and takes its id from that network's own id.
 */
package com.calberio.model.core.data.network

interface AppNetworkManager {
    val id: Int
        get() = network.id

    val network: AppNetwork
}
