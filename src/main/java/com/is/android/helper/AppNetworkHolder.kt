/*
 * Gives access to an AppNetworkManager that Koin resolves lazily on first read.
 */
package com.`is`.android.helper

import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppNetworkHolder : KoinComponent {
    val appNetwork: AppNetworkManager by inject()
}
