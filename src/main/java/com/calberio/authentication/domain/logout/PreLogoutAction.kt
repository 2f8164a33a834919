package com.calberio.authentication.domain.logout

/**
 * A step that runs before the user is logged out (or the account deleted).
 */
interface PreLogoutAction {
    suspend operator fun invoke()
}
