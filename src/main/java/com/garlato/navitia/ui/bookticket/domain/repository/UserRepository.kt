/*
 * Reads the current user's identity fields synchronously and declares two suspending account
 * actions, anonymous creation and logout, whose Result carries no value.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface UserRepository {

    fun isKnown(): Boolean
    fun civility(): Civility
    fun lastName(): String
    fun firstName(): String
    fun fullName(): String
    fun email(): String
    fun splitName(): Pair<String, String>
    fun portalTechnicalId(): String

    suspend fun createAnonymousAccount(): Result<Void?>
    suspend fun logout(): Result<Void?>
}
