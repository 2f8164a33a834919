/*
 * Declares profile setup in three suspending calls. prepareCreation yields PrepareProfileDomain,
 * createProfile submits a new profile with optional documents, and addProfile attaches an existing
 * card by its number and the birthday.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.PrepareProfileDomain
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import java.util.Date

interface ProfileRepository {

    suspend fun prepareCreation(): Result<PrepareProfileDomain>

    /**
     * Each document (identity, residence, caf) comes as a nullable pair of file extension and B64
     * string, and the address may be null. cafAmount is a required Int. The Suppress annotation
     * silences the long-parameter-list check.
     */
    @Suppress("LongParameterList")
    suspend fun createProfile(civility: Civility,
                              lastName: String,
                              firstName: String,
                              birthday: Date,
                              phone: String,
                              address: Address?,
                              identityFileExt: String?,
                              identityFileB64: String?,
                              residenceFileExt: String?,
                              residenceFileB64: String?,
                              cafFileExt: String?,
                              cafFileB64: String?,
                              cafAmount: Int): Result<Boolean>

    suspend fun addProfile(cardNumber: String, birthday: Date): Result<ProfileDomain>
}
