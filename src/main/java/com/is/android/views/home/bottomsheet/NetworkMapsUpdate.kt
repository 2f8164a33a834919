/*
 * Rebuilds the network maps section of a mutable home item list in place. It first drops any
 * existing header and shortcut, then appends a new header followed by one shortcut whose flags
 * show which map tabs are enabled.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.R
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsHeader
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsShortcut

internal class NetworkMapsUpdate(private val enabledTabs: List<String>) :
  (MutableList<HomeItem>) -> Unit {
  override fun invoke(updateHomeItemList: MutableList<HomeItem>) {
    // Removing first keeps the section from being duplicated when this update runs more than once
    // on the same list.
    updateHomeItemList.removeAll(NetworkMapsFilter)
    updateHomeItemList.add(NetworkMapsHeader(R.string.home_bottom_sheet_header_network_plans))

    // Each flag is true only when that exact tab name is in enabledTabs; for example, ["LOCAL"]
    // sets only the second flag.
    updateHomeItemList.add(
      NetworkMapsShortcut(
        HomeItem.CardOptions.All(),
        enabledTabs.contains("SCHEMATIC"),
        enabledTabs.contains("LOCAL"),
        enabledTabs.contains("REGIONAL")
      )
    )
  }
}
