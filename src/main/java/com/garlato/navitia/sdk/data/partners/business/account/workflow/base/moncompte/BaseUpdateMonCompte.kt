/*
 * Updates the MonCompte profile in four steps: check the names, read the stored access token, call
 * the source, then copy the names into the preferences. Any step that refuses returns a failed
 * Result and ends the call.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteCivility
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UpdateWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * MonCompte profile change: first and last name are required; the stored access token authorises
 * the change, and the stored names follow it.
 */
open class BaseUpdateMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : UpdateWorkflow {

    override suspend fun execute(params: UpdateInfo.Params): Result<Void> {
        // Null names become empty, so the blank checks below treat null, empty and whitespace
        // alike.
        val firstname = params.firstname.orEmpty()
        val lastname = params.lastname.orEmpty()
        val errors = mutableListOf<ParamError>()
        if (firstname.isBlank()) errors.add(ParamError.EMPTY_FIRSTNAME)
        // Both checks run before returning, so missing both names reports EMPTY_FIRSTNAME and
        // EMPTY_LASTNAME together.
        if (lastname.isBlank()) errors.add(ParamError.EMPTY_LASTNAME)
        if (errors.isNotEmpty()) {
            return buildFailure(ReturnCode.MON_COMPTE_UPDATE, errors = errors)
        }

        val accessToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoAccessToken", true)
        if (accessToken.isNullOrBlank()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, description = "isEmpty -> AccessToken")
        }
        // The birthdate is passed as given, unchecked. A null civility, or one that is not Mr, Ms
        // or Mrs, becomes MonCompteCivility.UNKNOWN.
        val result = monCompteAccountSource.updateInfo(
            accessToken, firstname, lastname, params.birthdate, MonCompteCivility.from(params.civility)
        )
        if (result.hasFailed()) {
            return buildFailure(result.failure())
        }
        // The names are written only after the server accepted the change. Birthdate and civility
        // are not stored here.
        monCompteAccountSource.prefs.apply {
            putString("sharedPrefsGarlatoFirstname", firstname, false)
            putString("sharedPrefsGarlatoLastname", lastname, false)
        }
        return Result.success()
    }
}
