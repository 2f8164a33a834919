package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.ViewModel
import com.calberio.sdktagmanager.SDKTagManager

/**
 * Gives the schematic plan screen the tag manager it reports its views to.
 */
class NetworkSchematicPlanViewModel(val sdkTagManager: SDKTagManager) : ViewModel()
