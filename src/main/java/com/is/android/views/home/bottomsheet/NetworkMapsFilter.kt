/*
 * Predicate that matches the network maps header and shortcut items, so NetworkMapsUpdate can
 * remove that whole section from a home item list in one call.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsHeader
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsShortcut

internal object NetworkMapsFilter: (HomeItem) -> Boolean {
  override fun invoke(it: HomeItem): Boolean {
    return it is NetworkMapsShortcut || it is NetworkMapsHeader
  }
}
