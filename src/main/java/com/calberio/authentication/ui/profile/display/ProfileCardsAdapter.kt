/*
 * Builds a profile card list adapter that diffs each new list in the background using
 * ProfileCardDiffCallback and draws each card with whichever given delegate accepts it.
 */
package com.calberio.authentication.ui.profile.display

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.model.authentication.data.profile.ProfileCard

fun profileCardAdapter(
    vararg delegates: AdapterDelegate<List<ProfileCard>>
): AsyncListDifferDelegationAdapter<ProfileCard> = AsyncListDifferDelegationAdapter(ProfileCardDiffCallback(), *delegates)
