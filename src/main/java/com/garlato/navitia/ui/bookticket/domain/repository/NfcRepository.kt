/*
 * Groups NFC work into three kinds of call. Synchronous status queries and an install broadcast
 * registration come with a matching unregister. Suspending steps cover preparation, eligibility,
 * service binding and cardlet installation, and each returns a Result of Boolean.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface NfcRepository {

    fun isNfcEnabled(): Boolean

    fun shouldCheckEligibility(): Boolean

    fun registerInstallBroadcastParams(listener: InstallListener)

    fun unregisterInstallBroadcast()

    fun isNfcAgentInstalled(): Boolean

    suspend fun prepareCardletInstallation(): Result<Boolean>

    suspend fun checkEligibility(): Result<Boolean>

    suspend fun bindNfcService(): Result<Boolean>

    suspend fun installCardlet(): Result<Boolean>

    fun unbindNfcService()
}
