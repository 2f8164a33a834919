/*
 * Exposes the current Partners user's profile fields and login state to the book-ticket domain,
 * and wraps account creation and logout as suspend calls. Each getter calls Partners.getInstance()
 * afresh and falls back to Civility.Unknown or an empty string when user() is null, so nothing is
 * cached here. The suspend methods attach the callback from awaitCallback to their params before
 * sending the request, then reduce the outcome to a bare success or the same failure.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository

import javax.inject.Inject

class PartnersUserRepository @Inject constructor() : UserRepository {

    override fun civility(): Civility {
        return Partners.getInstance().user()?.civility ?: Civility.Unknown
    }

    override fun email(): String {
        return Partners.getInstance().user()?.email ?: ""
    }

    override fun firstName(): String {
        return Partners.getInstance().user()?.firstname ?: ""
    }

    override fun fullName(): String {
        return Partners.getInstance().user()?.fullName ?: ""
    }

    override fun lastName(): String {
        return Partners.getInstance().user()?.lastname ?: ""
    }

    /**
     * Both checks must hold, so a logged-in anonymous session still counts as not known.
     */
    override fun isKnown(): Boolean {
        return Partners.getInstance().isLogged() && !Partners.getInstance().isAnonymous()
    }

    override fun portalTechnicalId(): String {
        return Partners.getInstance().user()?.portalTechnicalId ?: ""
    }

    /**
     * Looks up user() once per field; with no user the pair is ("", "").
     */
    override fun splitName(): Pair<String, String> {
        return Pair(
            first = Partners.getInstance().user()?.firstname ?: "",
            second = Partners.getInstance().user()?.lastname ?: ""
        )
    }

    override suspend fun createAnonymousAccount(): Result<Void> {
        val params = CreateAccount.Params()
        val result = awaitCallback<Void> { callback ->
            params.attach(callback)
            Partners.getInstance().createAccount(params)
        }

        // Any payload is dropped, so callers learn only success or the original failure.
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success()
        }
    }

    override suspend fun logout(): Result<Void> {
        val params = Logout.Params()
        val result = awaitCallback<Void> { callback ->
            params.attach(callback)
            Partners.getInstance().logout(params)
        }
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success()
        }
    }
}
