/*
 * Predicate that matches the proximity header and proximity items, used by ProximityUpdate to
 * clear that section from a home item list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeProximity
import com.`is`.android.views.home.bottomsheet.adapter.ProximityHeader

internal object ProximityFilter : (HomeItem) -> Boolean {
  override fun invoke(it: HomeItem): Boolean {
    return it is ProximityHeader || it is HomeProximity
  }
}
