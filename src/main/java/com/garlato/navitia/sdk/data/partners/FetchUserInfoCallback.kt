package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (user info) to the user callback
 *
 * @param result (user info)
 */
class FetchUserInfoCallback(
    private val params: FetchUserInfo.Params
) : (Result<UserInfo>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed fetch reaches the user as a failure, not as
     * empty user info.
     */
    override fun invoke(result: Result<UserInfo>) {
        params.callback.onResult(result)
    }
}
