/*
 * A profile card holding an optional phone, email and address, with hooks that let callers copy
 * and compare cards.
 */
package com.calberio.model.authentication.data.profile

import com.calberio.model.authentication.data.user.UserAdress

data class DefaultProfile(
        override val order: Int = 0,
        val phone: String?,
        val email: String?,
        val address: UserAdress?
) : ProfileCard() {

    override fun profileCopy(): ProfileCard = copy()

    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean =
            newItem is DefaultProfile && this == newItem

    /**
     * Identity uses full data equality, the same test as content, so any changed field makes it a
     * different item.
     */
    override fun isTheSameAs(newItem: ProfileCard): Boolean =
            newItem is DefaultProfile && this == newItem
}
