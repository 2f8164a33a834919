/*
 * Defines how a profile card source loads its item and supplies the adapter delegates that render
 * it.
 */
package com.calberio.authentication.ui.profile

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.ncapdevi.fragnav.NavigationFragment

interface ProfileCardDelegate {
  suspend fun getAdapterItems(): Result<ProfileCard>
  fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>>
}
