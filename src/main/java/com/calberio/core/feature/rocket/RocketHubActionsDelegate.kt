/*
 * Contract for supplying extra adapter delegates that render hub items, given a fragment manager
 * and tag.
 */
package com.calberio.core.feature.rocket

import androidx.fragment.app.FragmentManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface RocketHubActionsDelegate {
    fun getCustomDelegates(fm: FragmentManager, tag: String): Array<AdapterDelegate<MutableList<RocketHubItem>>>
}
