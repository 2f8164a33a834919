/*
 * Wraps the Melrodex NFC library and turns its callback and listener APIs into suspend functions
 * that return Result values. init stores the NfcLibConfiguration and builds the Melrodex instance,
 * and every other member reads those two lateinit fields. Most library calls take the serviceId
 * and the application package name from that configuration. Each suspend method hands a one-shot
 * callback or listener to the library through await, awaitBindListener or awaitCardletListener,
 * then reads the Continue it gets back. The private mapping functions turn library errors and
 * non-success codes into ReturnCode failures, and authenticate retries up to maxRetry attempts.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib

import android.content.Context
import android.nfc.NfcManager
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Continue
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.melrodex.nfcagent.FormEntity
import com.melrodex.nfcagent.model.NfcServiceInstance
import com.melrodex.nfclib.Callback
import com.melrodex.nfclib.Melrodex
import com.melrodex.nfclib.listener.MelrodexListener
import com.melrodex.nfclib.response.EligibilityCode
import com.melrodex.nfclib.response.EligibilityResponse
import com.melrodex.nfclib.response.MmiAuthenticationResponse
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus
import com.melrodex.nfclib.response.MelrodexError
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A singleton, so configuration and the Melrodex instance are shared process-wide. init must run
 * before any other member, because lateinit access throws otherwise.
 */
@Singleton
class NfcLibNfcSource @Inject constructor(
        private val context: Context
) : BaseSource() {


    /**
     * Supplies serviceId, application, aid, env and maxRetry to the calls below; only init assigns
     * it.
     */
    private lateinit var nfcLibConfiguration: NfcLibConfiguration

    /**
     * Readable from outside but written only by init, and each init builds a new instance.
     */
    lateinit var melrodex: Melrodex
        private set

    /**
     * Null until registerInstallBroadcast runs; kept so unregisterInstallBroadcast reaches the
     * same receiver it registered.
     */
    private var nfcLibBroadcastReceiver: NfcLibBroadcastReceiver? = null

    fun isAuthenticated(): Boolean {
        // Asks only about the configured serviceId, so the answer depends on which configuration
        // init last received.
        return melrodex.isAuthenticated(nfcLibConfiguration.serviceId)
    }

    fun isAgentInstalled(): Boolean {
        return melrodex.isNfcAgentInstalled
    }

    fun isNfcEnabled(): Boolean {
        // Uses the configured application rather than the injected context; the nullable cast
        // turns a missing NFC system service into null instead of throwing.
        val nfcManager = nfcLibConfiguration.application.getSystemService(Context.NFC_SERVICE) as NfcManager?
        val nfcAdapter = nfcManager?.defaultAdapter
        // False both when the device has no NFC adapter and when the adapter is switched off.
        return nfcAdapter != null && nfcAdapter.isEnabled
    }

    /**
     * Calling init again replaces the Melrodex instance without unbinding the previous one. Debug
     * mode is on only for the PREPROD environment.
     */
    fun init(configuration: NfcLibConfiguration) {
        nfcLibConfiguration = configuration
        melrodex = Melrodex(context).also {
            it.setDebugMode(configuration.env == NfcLibConfiguration.Env.PREPROD)
        }
    }

    /**
     * oldRetry counts attempts already made, and callers normally leave it at 0. Each failed
     * attempt recurses with the raised count. Example with maxRetry = 3: attempts run with
     * currentTry 1, 2 and 3, and the third failure is returned because 3 < 3 is false. A maxRetry
     * of 0 or 1 gives a single attempt.
     */
    suspend fun authenticate(oldRetry: Int = 0): Result<Void> {
        val currentTry = oldRetry + 1

        // Suspends until the library calls back, with either the response or the MelrodexError
        // carried in the Continue.
        val authenticateReturn = await<MmiAuthenticationResponse> { callback ->
            melrodex.authenticate(callback, nfcLibConfiguration.serviceId, nfcLibConfiguration.application.packageName)
        }

        return if (!authenticateReturn.hasError()) {
            // The when has no else, so it must cover every MmiAuthenticationResponse value; a new
            // value in the library needs its own branch here before this compiles.
            when (val mimAuthenticationResponse = authenticateReturn.get()) {
                MmiAuthenticationResponse.MMI_AUTHORIZED     -> Result.success()
                // Both refusals are retried like transport errors, and only the refusal from the
                // last attempt is reported, mapped through getMmiAuthenticationReturnCode.
                MmiAuthenticationResponse.MMI_UNAUTHORIZED,
                MmiAuthenticationResponse.NO_CIPHERED_KEY_FOUND -> {
                    if (currentTry < nfcLibConfiguration.maxRetry) {
                        authenticate(currentTry)
                    } else {
                        buildFailure(getMmiAuthenticationReturnCode(mimAuthenticationResponse))
                    }
                }
            }
        }
        else {
            // Library errors and refusals share one attempt counter, so a mix of the two still
            // stops after maxRetry attempts.
            if (currentTry < nfcLibConfiguration.maxRetry) {
                authenticate(currentTry)
            } else {
                // The cast assumes await only ever fills the error with the MelrodexError handed to
                // onFailure.
                buildFailure(getMelrodexErrorReturnCode(authenticateReturn.error() as MelrodexError))
            }
        }
    }

    suspend fun bind(): Result<Void> {
        // The wait ends on the first connection or error event from the listener.
        val bindReturn = awaitBindListener { listener ->
            melrodex.bind(listener)
        }
        return if (bindReturn.hasError())
            buildFailure(getMelrodexErrorReturnCode(bindReturn.error() as MelrodexError))
        else
            Result.success()
    }

    suspend fun checkEligibility(): Result<Void> {
        // Remote check for the configured service and package; the response's eligibilityCode is
        // then judged by eligibilityResult.
        val eligibilityReturn = await<EligibilityResponse> { callback ->
            melrodex.checkEligibility(callback, nfcLibConfiguration.serviceId, nfcLibConfiguration.application.packageName)
        }
        return if (eligibilityReturn.hasError()) {
            buildFailure(getMelrodexErrorReturnCode(eligibilityReturn.error() as MelrodexError))
        }
        else
            eligibilityResult(eligibilityReturn.get().eligibilityCode)
    }

    /**
     * Only ELIGIBLE counts as success. Every other code becomes a failure, as in
     * checkEligibility.
     */
    suspend fun checkLocalEligibility(): Result<Void> {
        val eligibilityReturn = await<EligibilityCode> { callback ->
            melrodex.checkLocalEligibility(callback)
        }
        return if (eligibilityReturn.hasError())
            buildFailure(getMelrodexErrorReturnCode(eligibilityReturn.error() as MelrodexError))
        else
            eligibilityResult(eligibilityReturn.get())
    }

    /**
     * Shared by both eligibility checks so they judge codes the same way; an ELIGIBLE code never
     * reaches getEligibilityReturnCode.
     */
    private fun eligibilityResult(eligibilityCode: EligibilityCode): Result<Void> =
        if (eligibilityCode == EligibilityCode.ELIGIBLE)
            Result.success()
        else
            buildFailure(getEligibilityReturnCode(eligibilityCode))

    /**
     * Has three outcomes: success(true) only for ACTIVE, success(false) for the thirteen statuses
     * in the middle group, and a failure with a status-specific code for the deletion, deployment
     * and retry states.
     */
    suspend fun getServiceNfcInstanceStatus(): Result<Boolean> {
        val serviceNfcInstanceStatusReturn = await<ServiceNfcInstanceStatus> { callback ->
            melrodex.getServiceNfcInstanceStatus(callback, nfcLibConfiguration.serviceId, nfcLibConfiguration.application.packageName)
        }
        return if (serviceNfcInstanceStatusReturn.hasError())
            buildFailure(getMelrodexErrorReturnCode(serviceNfcInstanceStatusReturn.error() as MelrodexError))
        else {
            // Exhaustive without else, so any new ServiceNfcInstanceStatus value fails to compile
            // until it is put in one of the three groups.
            when (val serviceNfcInstanceStatus = serviceNfcInstanceStatusReturn.get()) {
                ServiceNfcInstanceStatus.ACTIVE       -> Result.success(true)

                ServiceNfcInstanceStatus.INSTALLED,
                ServiceNfcInstanceStatus.PERSONALIZED,
                ServiceNfcInstanceStatus.TERMINATED,
                ServiceNfcInstanceStatus.SERVICE_DEPLOYMENT_ENROLLED,
                ServiceNfcInstanceStatus.STOLEN,
                ServiceNfcInstanceStatus.LOST,
                ServiceNfcInstanceStatus.LOST_OR_STOLEN,
                ServiceNfcInstanceStatus.CREATED,
                ServiceNfcInstanceStatus.NOT_DEPLOYED,
                ServiceNfcInstanceStatus.INCOMPLETE_TERMINATE,
                ServiceNfcInstanceStatus.INCOMPLETE_DEPLOYMENT,
                ServiceNfcInstanceStatus.SUSPENDED,
                ServiceNfcInstanceStatus.MULTIPLE_ACTIVE_INSTANCES  -> Result.success(false)

                // These six are exactly the statuses getServiceNfcInstanceStatusReturnCode lists,
                // so its else branch is never reached from here.
                ServiceNfcInstanceStatus.DELETED,
                ServiceNfcInstanceStatus.DELETING_FOR_UPGRADE,
                ServiceNfcInstanceStatus.DEPLOYEMENT_IN_PROGRESS,
                ServiceNfcInstanceStatus.DELETING,
                ServiceNfcInstanceStatus.RETRY_DELETE,
                ServiceNfcInstanceStatus.RETRY_INSTALL          -> buildFailure(getServiceNfcInstanceStatusReturnCode(serviceNfcInstanceStatus))
            }
        }
    }

    /**
     * The listener is set on melrodex and also passed to requestInstall, so cardlet progress reaches
     * the same object. Its error is expected to already be a Failure, unlike the MelrodexError
     * paths.
     */
    suspend fun installCardlet(): Result<Void> {
        // The wait ends only when NfcLibCardletOperationListener resumes the continuation it was
        // given.
        val cardletReturn = awaitCardletListener { listener ->
            melrodex.setCardletOperationListener(listener)
            // The listener is set before requestInstall runs, so it is already in place when the
            // request starts. The form is built from an empty HashMap, and serviceId, package name
            // and aid come from the configuration.
            melrodex.requestInstall(nfcLibConfiguration.serviceId, nfcLibConfiguration.application.packageName, nfcLibConfiguration.aid, FormEntity(HashMap()), listener)
        }
        return if (cardletReturn.hasError())
            buildFailure(cardletReturn.error() as Failure)
        else
            Result.success()
    }

    fun openStore() {
        melrodex.openStore()
    }

    fun registerInstallBroadcast(listener: InstallListener) {
        // Only the latest receiver is kept in the field, so unregisterInstallBroadcast acts on
        // that one.
        nfcLibBroadcastReceiver = NfcLibBroadcastReceiver(listener).also {
            it.register(context)
        }
    }

    /**
     * Sets the default instance for the configured serviceId only and returns the library's Int
     * unchanged.
     */
    fun setServiceInstance(nfcServiceInstance: NfcServiceInstance): Int {
        return melrodex.setDefaultInstanceForService(nfcLibConfiguration.serviceId, nfcServiceInstance)
    }

    fun shouldCheckEligibility(): Boolean {
        // Asks only about the configured serviceId.
        return melrodex.shouldCheckEligibility(nfcLibConfiguration.serviceId)
    }

    fun unbindMelrodex() {
        // Ends the binding on the current Melrodex instance, the one bind used if init has not run
        // since.
        melrodex.unbind()
    }

    fun unregisterInstallBroadcast() {
        // The ?. call does nothing when registerInstallBroadcast never ran, and the field stays
        // set afterwards.
        nfcLibBroadcastReceiver?.unregister(context)
    }

    /**
     * Every method above that gets a MelrodexError reports it through this mapping. Unlisted
     * values fall to the generic ReturnCode.UNKNOWN_ERROR, while NFC_LIB_UNKNOWN_ERROR is kept for
     * MelrodexError.UNKNOWN_ERROR alone.
     */
    private fun getMelrodexErrorReturnCode(melrodexError: MelrodexError): FailureCode {
        return when (melrodexError) {
            // NO_SE_FOUND is reported under an ICC_ABSENT code, a name that differs from the
            // library's.
            MelrodexError.NO_SE_FOUND                     -> ReturnCode.NFC_LIB_ICC_ABSENT
            MelrodexError.PF_NFC_BUSY                     -> ReturnCode.NFC_LIB_PF_NFC_BUSY
            MelrodexError.SERVER_ERROR                    -> ReturnCode.NFC_LIB_SERVER_ERROR
            MelrodexError.NETWORK_ERROR                   -> ReturnCode.NFC_LIB_NETWORK_ERROR
            MelrodexError.UNKNOWN_ERROR                   -> ReturnCode.NFC_LIB_UNKNOWN_ERROR
            MelrodexError.INTERNAL_ERROR                  -> ReturnCode.NFC_LIB_INTERNAL_ERROR
            MelrodexError.TRANSMIT_ERROR                  -> ReturnCode.NFC_LIB_TRANSMIT_ERROR
            // Each PF_ error gets an NFC_LIB_AUTHENTICATE_ code, even when raised by bind,
            // eligibility, status or other calls that share this mapping.
            MelrodexError.PF_BAD_SIGNATURE                -> ReturnCode.NFC_LIB_AUTHENTICATE_PF_BAD_SIGNATURE
            MelrodexError.ELIGIBILITY_ERROR               -> ReturnCode.NFC_LIB_ELIGIBILITY_ERROR
            MelrodexError.GSM_NOT_CONNECTED               -> ReturnCode.NFC_LIB_GSM_NOT_CONNECTED
            MelrodexError.AID_NOT_AUTHORIZED              -> ReturnCode.NFC_LIB_AID_NOT_AUTHORIZED
            MelrodexError.DATA_NOT_CONNECTED              -> ReturnCode.NFC_LIB_DATA_NOT_CONNECTED
            MelrodexError.MISSING_PERMISSION              -> ReturnCode.NFC_LIB_MISSING_PERMISSION
            MelrodexError.OPEN_CHANNEL_ERROR              -> ReturnCode.NFC_LIB_OPEN_CHANNEL_ERROR
            MelrodexError.PF_BAD_CERTIFICATE              -> ReturnCode.NFC_LIB_AUTHENTICATE_PF_BAD_CERTIFICATE
            MelrodexError.PF_MMI_DEACTIVATED              -> ReturnCode.NFC_LIB_AUTHENTICATE_MMI_DEACTIVATED
            MelrodexError.PF_MMI_UNAVAILABLE              -> ReturnCode.NFC_LIB_AUTHENTICATE_MMI_UNAVAILABLE
            MelrodexError.NFC_AGENT_NOT_BOUND             -> ReturnCode.NFC_LIB_NFC_AGENT_NOT_BOUND
            MelrodexError.NO_READER_AVAILABLE             -> ReturnCode.NFC_LIB_NO_READER_AVAILABLE
            MelrodexError.NFC_AGENT_BAD_VERSION           -> ReturnCode.NFC_LIB_NFC_AGENT_BAD_VERSION
            MelrodexError.NFC_AGENT_NOT_INSTALLED         -> ReturnCode.NFC_LIB_NFC_AGENT_NOT_INSTALLED
            MelrodexError.PF_ACTION_NOT_AUTHORIZED        -> ReturnCode.NFC_LIB_AUTHENTICATE_ACTION_NOT_AUTHORIZED
            MelrodexError.PF_INTERNAL_SERVER_ERROR        -> ReturnCode.NFC_LIB_AUTHENTICATE_INTERNAL_SERVER_ERROR
            MelrodexError.PF_SERVICE_NFC_DEACTIVATED      -> ReturnCode.NFC_LIB_AUTHENTICATE_NFC_DEACTIVATED
            MelrodexError.PF_SERVICE_NFC_UNAVAILABLE      -> ReturnCode.NFC_LIB_AUTHENTICATE_SERVICE_NFC_UNAVAILABLE
            MelrodexError.ANOTHER_SESSION_IN_PROGRESS     -> ReturnCode.NFC_LIB_ANOTHER_SESSION_IN_PROGRESS
            MelrodexError.ANDROID_VERSION_INCOMPATIBLE    -> ReturnCode.NFC_LIB_ANDROID_VERSION_INCOMPATIBLE
            MelrodexError.PF_SERVICE_NFC_INSTANCE_UNAVAILABLE -> ReturnCode.NFC_LIB_AUTHENTICATE_SERVICE_NFC_INSTANCE_UNAVAILABLE
            MelrodexError.SERVICE_NFC_INSTANCE_STATUS_INCORRECT -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_STATUS_INCORRECT
            else                                        -> ReturnCode.UNKNOWN_ERROR
        }
    }

    /**
     * Receives only non-ELIGIBLE codes from eligibilityResult; any code not listed, ELIGIBLE
     * included, becomes UNKNOWN_ERROR.
     */
    private fun getEligibilityReturnCode(eligibilityCode: EligibilityCode): FailureCode {
        return when (eligibilityCode) {
            EligibilityCode.BLACK_LISTED                -> ReturnCode.NFC_LIB_ELIGIBLITY_BLACK_LISTED
            EligibilityCode.SE_CAPABILITY               -> ReturnCode.NFC_LIB_ELIGIBLITY_SE_CAPABILITY
            // MULTIPLE_AVAILABLE_SE is reported under an SE_UNAVAILABLE code.
            EligibilityCode.MULTIPLE_AVAILABLE_SE       -> ReturnCode.NFC_LIB_ELIGIBLITY_SE_UNAVAILABLE
            EligibilityCode.INCOMPATIBLE_SE             -> ReturnCode.NFC_LIB_ELIGIBLITY_INCOMPATIBLE_SE
            EligibilityCode.NFC_UNAVAILABLE             -> ReturnCode.NFC_LIB_ELIGIBLITY_NFC_UNAVAILABLE
            EligibilityCode.DEVICE_CAPABILITY           -> ReturnCode.NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY
            EligibilityCode.DEACTIVATED_SERVICE         -> ReturnCode.NFC_LIB_ELIGIBLITY_DEACTIVATED_SERVICE
            EligibilityCode.OPEN_MOBILE_API_UNSUPPORTED -> ReturnCode.NFC_LIB_ELIGIBLITY_OPEN_MOBILE_API_UNSUPPORTED
            EligibilityCode.MOBILE_SUBSCRIPTION_ELIGIBILITY -> ReturnCode.NFC_LIB_ELIGIBLITY_MOBILE_SUBSCRIPTION_INCOMPATIBLE
            EligibilityCode.OTHER_REASONS               -> ReturnCode.NFC_LIB_ELIGIBLITY_OTHER_REASONS
            else                                        -> ReturnCode.UNKNOWN_ERROR
        }
    }

    /**
     * authenticate passes only the two refusal values, so the else branch, where MMI_AUTHORIZED
     * would land, is not reached from there.
     */
    private fun getMmiAuthenticationReturnCode(mmiAuthenticationResponse: MmiAuthenticationResponse): FailureCode {
        return when (mmiAuthenticationResponse) {
            MmiAuthenticationResponse.MMI_UNAUTHORIZED      -> ReturnCode.NFC_LIB_AUTHENTICATE_MMI_UNAUTHORIZED
            MmiAuthenticationResponse.NO_CIPHERED_KEY_FOUND -> ReturnCode.NFC_LIB_AUTHENTICATE_NO_CIPHERED_KEY_FOUND
            else                                            -> ReturnCode.UNKNOWN_ERROR
        }
    }

    /**
     * Receives only the six failure statuses from getServiceNfcInstanceStatus and maps each to its
     * own code.
     */
    private fun getServiceNfcInstanceStatusReturnCode(serviceNfcInstanceStatus: ServiceNfcInstanceStatus): FailureCode {
        return when (serviceNfcInstanceStatus) {
            ServiceNfcInstanceStatus.DELETED                    -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETED
            ServiceNfcInstanceStatus.DELETING_FOR_UPGRADE       -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETING_FOR_UPGRADE
            ServiceNfcInstanceStatus.DEPLOYEMENT_IN_PROGRESS    -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_IN_PROGRESS
            ServiceNfcInstanceStatus.DELETING                   -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETING
            ServiceNfcInstanceStatus.RETRY_DELETE               -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_DELETE
            ServiceNfcInstanceStatus.RETRY_INSTALL              -> ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_INSTALL
            else                                                -> ReturnCode.UNKNOWN_ERROR
        }
    }

    /**
     * Bridges a single-result Callback into a suspension: onSuccess resumes with the value and
     * onFailure resumes with the MelrodexError as the Continue error. A continuation can be
     * resumed only once, so the library must call at most one of the two, one time, for each call.
     */
    private suspend fun <T> await(block: (Callback<T>) -> Unit): Continue<T> = suspendCancellableCoroutine { cont ->
            block(object : Callback<T>() {
                override fun onSuccess(value: T) {
                    cont.resume(Continue.withResult(value))
                }

                override fun onFailure(error: MelrodexError) {
                    cont.resume(Continue.withError(error))
                }
            })
    }

    /**
     * Only the first of onMelrodexConnected or onMelrodexError may resume the continuation,
     * because a second resume of the same continuation throws.
     */
    private suspend fun awaitBindListener(block: (MelrodexListener) -> Unit): Continue<None> = suspendCancellableCoroutine { cont ->
        block(object : MelrodexListener {
            // Success is reported whenever this callback fires, whatever the melrodexConnected flag
            // says.
            override fun onMelrodexConnected(melrodexConnected: Boolean) {
                cont.resume(Continue.withResult(None()))
            }

            override fun onMelrodexDisconnected() {
                // Only logs and does not resume, so a disconnect neither ends a pending bind nor
                // changes a result already returned.
                DebugTracer.warn("melrodex disconnected")
            }

            override fun onMelrodexError(melrodexError: MelrodexError) {
                cont.resume(Continue.withError(melrodexError))
            }
        })
    }

    /**
     * Both the continuation and this source go to NfcLibCardletOperationListener, which decides
     * when installCardlet resumes and supplies the error that installCardlet casts to Failure.
     */
    private suspend fun awaitCardletListener(block: (NfcLibCardletOperationListener) -> Unit): Continue<None> = suspendCancellableCoroutine { cont ->
        block(NfcLibCardletOperationListener(context, this, cont))
    }
}
