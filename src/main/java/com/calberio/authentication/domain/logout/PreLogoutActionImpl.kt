package com.calberio.authentication.domain.logout

/**
 * The pre-logout step when no feature brings its own: nothing to do.
 */
class PreLogoutActionImpl : PreLogoutAction {
    override suspend fun invoke() = Unit
}
