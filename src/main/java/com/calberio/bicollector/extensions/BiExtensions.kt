package com.calberio.bicollector.extensions

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager

/**
 * Check the value of the ENABLE_BI flag to let you know if you can install biDelegate or not
 */
fun AppNetworkManager.hasBI() =
    network.options.any { it.id == "ENABLE_BI" && it is AppNetwork.Option.IntOption && it.value == 1 }
