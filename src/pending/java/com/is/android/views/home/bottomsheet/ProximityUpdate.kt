/*
 * Removes every proximity header and proximity item from the given list in place and adds nothing
 * back.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem

internal object ProximityUpdate : (MutableList<HomeItem>) -> Unit {
  override fun invoke(updateHomeItemList: MutableList<HomeItem>) {
    updateHomeItemList.removeAll(ProximityFilter)
  }
}
