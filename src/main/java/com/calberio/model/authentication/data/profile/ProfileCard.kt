package com.calberio.model.authentication.data.profile

/**
 * A card of the user's profile screen; each card type decides what counts as the same item.
 */
abstract class ProfileCard {
    abstract val order: Int

    abstract fun profileCopy(): ProfileCard

    abstract fun hasTheSameContentAs(newItem: ProfileCard): Boolean

    abstract fun isTheSameAs(newItem: ProfileCard): Boolean
}
