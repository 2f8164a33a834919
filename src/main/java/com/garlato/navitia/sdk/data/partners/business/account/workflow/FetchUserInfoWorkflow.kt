/*
 * Suspending contract that loads user details from FetchUserInfo params, wrapping the UserInfo in
 * a Result so failures reach callers.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface FetchUserInfoWorkflow {

    suspend fun execute(params: FetchUserInfo.Params): Result<UserInfo>
}
