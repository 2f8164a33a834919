/*
 * Logs out by removing the six Hofund session keys from the `Partners` singleton's preferences.
 * The stored username, password and customer id are kept.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.workflow.LogoutWorkflow
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseLogoutHofund : LogoutWorkflow {
    override suspend fun execute(): Result<Void> {
        Partners.getInstance().prefs.apply {
            remove("hofundId")
            remove("hofundUser")
            remove("hofundAccessToken")
            remove("hofundRefreshToken")
            remove("hofundTokenType")
            remove("hofundIdToken")
        }
        // Removing keys has no failure path here, so logout always reports success.
        return Result.success()
    }
}
