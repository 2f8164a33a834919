package com.calberio.repository.core.data.transport

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.toAppNetwork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The network the app runs on: the one stored on the device (or bundled in the assets) first, then
 * the server's copy, which replaces the stored one.
 */
class NetworkRepository(
    private val local: NetworkLocalDataSource,
    private val remote: NetworkRemoteDataSource,
) {
    private val stored = MutableStateFlow<AppNetworkResponse?>(null)

    val network: Store<Unit, AppNetwork> =
        StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                when (val result = remote.getNetwork()) {
                    is Result.Success -> result.data
                    is Result.Error -> throw result.exception
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { _: Unit ->
                    stored.value = local.getNetwork()
                    stored.map { response -> response?.toAppNetwork()?.getOrNull() }
                },
                writer = { _: Unit, response: AppNetworkResponse ->
                    local.saveNetwork(response)
                    stored.value = response
                },
                delete = { _: Unit ->
                    local.deleteNetwork()
                    stored.value = null
                },
            )
        ).build()

    /**
     * The stored network, or the bundled one when none was stored yet.
     */
    fun getLocalNetwork(): AppNetworkResponse? = local.getNetwork()
}
