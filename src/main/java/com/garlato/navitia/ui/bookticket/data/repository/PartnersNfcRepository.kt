/*
 * Wraps the Partners SDK's callback-based NFC operations as suspend functions that return Result.
 * Each suspend method builds a fresh Params, attaches the callback supplied by awaitCallback,
 * starts the SDK operation, and converts the outcome into a Result<Boolean>. The status checks,
 * unbinding and install-broadcast registration are synchronous pass-throughs. This class does not
 * enforce any order between calls.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.PrepareCardletInstallation
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository

import javax.inject.Inject

/**
 * Every call delegates to the shared Partners.getInstance() singleton, so this class holds no state of
 * its own and any number of injected copies behave the same.
 */
class PartnersNfcRepository @Inject constructor() : NfcRepository {

    override fun isNfcAgentInstalled(): Boolean = Partners.getInstance().isNfcAgentInstalled()

    override fun isNfcEnabled(): Boolean = Partners.getInstance().isNfcEnabled()

    override fun shouldCheckEligibility(): Boolean = Partners.getInstance().shouldCheckEligibility()

    override suspend fun bindNfcService(): Result<Boolean> {
        val params = BindNfcService.Params()
        // Void means the SDK returns no payload on success, so only the success or failure of this
        // call matters here.
        val result = awaitCallback<Void> { callback ->
            params.attach(callback)
            Partners.getInstance().bindNfcService(params)
        }
        if (result.hasFailed()) {
            // The failure is rewrapped rather than cast, because the declared payload type changes
            // from Void to Boolean.
            return Result.fail(result.failure())
        }
        // The value is always true on success. A caller should branch on failure, not on the
        // Boolean.
        return Result.success(true)
    }

    override suspend fun checkEligibility(): Result<Boolean> {
        val params = CheckEligibility.Params()
        val result = awaitCallback<Void> { callback ->
            params.attach(callback)
            Partners.getInstance().checkEligibility(params)
        }
        if (result.hasFailed()) {
            return Result.fail(result.failure())
        }
        return Result.success(true)
    }

    override suspend fun installCardlet(): Result<Boolean> {
        val params = InstallCardlet.Params()
        val result = awaitCallback<Void> { callback ->
            params.attach(callback)
            Partners.getInstance().installCardlet(params)
        }
        if (result.hasFailed()) {
            return Result.fail(result.failure())
        }
        return Result.success(true)
    }

    override suspend fun prepareCardletInstallation(): Result<Boolean> {
        val params = PrepareCardletInstallation.Params()
        // Unlike the other suspend methods, this one gets a Boolean payload from the SDK.
        val result = awaitCallback<Boolean> { callback ->
            params.attach(callback)
            Partners.getInstance().prepareCardletInstallation(params)
        }
        if (result.hasFailed()) {
            return Result.fail(result.failure())
        }
        // The SDK's Boolean is passed through, so a false result arrives as a success holding
        // false, not as a failure.
        return Result.success(result.get())
    }

    /**
     * Pair with unregisterInstallBroadcast so the listener is not left registered with
     * Partners.getInstance().
     */
    override fun registerInstallBroadcastParams(listener: InstallListener) {
        // A new Params wraps the listener on each call.
        val params = RegisterInstallBroadcast.Params(listener)
        Partners.getInstance().registerInstallBroadcast(params)
    }

    /**
     * Not suspending, so the unbind is requested without waiting for any completion.
     */
    override fun unbindNfcService() {
        Partners.getInstance().unbindNfcService()
    }

    override fun unregisterInstallBroadcast() {
        Partners.getInstance().unregisterInstallBroadcast()
    }
}
