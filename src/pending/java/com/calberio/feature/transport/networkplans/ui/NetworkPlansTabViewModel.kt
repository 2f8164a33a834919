package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.ViewModel
import com.calberio.model.core.data.network.AppNetworkManager

/**
 * Gives the plans tab screen the network, whose layouts name the plan tabs to show.
 */
class NetworkPlansTabViewModel(val appNetworkManager: AppNetworkManager) : ViewModel()
