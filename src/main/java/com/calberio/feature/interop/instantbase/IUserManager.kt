package com.calberio.feature.interop.instantbase

/**
 * The legacy user manager, as seen from the features.
 */
interface IUserManager {
    fun userLogged(): Boolean
    fun clearUser()
}
