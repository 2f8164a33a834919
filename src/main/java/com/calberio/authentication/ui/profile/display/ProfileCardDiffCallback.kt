/*
 * Lets DiffUtil compare ProfileCard lists, delegating both its checks to the card model itself.
 */
package com.calberio.authentication.ui.profile.display

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.authentication.data.profile.ProfileCard

/**
 * DiffCallback comparing [ProfileCard]s through their own identity and content checks.
 */
internal class ProfileCardDiffCallback : DiffUtil.ItemCallback<ProfileCard>() {
    override fun areItemsTheSame(
        oldItem: ProfileCard,
        newItem: ProfileCard
    ) = oldItem.isTheSameAs(newItem)

    /**
     * DiffUtil only asks this for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(
        oldItem: ProfileCard,
        newItem: ProfileCard
    ) = oldItem.hasTheSameContentAs(newItem)
}
