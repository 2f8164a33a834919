/*
 * Drives an NFC service instance toward the ACTIVE state and reports the outcome through a
 * suspended coroutine continuation. The library calls onCardletOperation or onCardletError after
 * each install or delete request. An ACTIVE result after an install resumes the continuation with
 * success; most other statuses, and any error, lead to a forced delete; and a TERMINATED result
 * after a delete leads to a reinstall. Before each retry, an eligibility check runs off the main
 * thread. Then, on the main thread, the next library request is issued with this same listener, so
 * every later callback comes back here. Two counters bound the delete and install retries against
 * the configured maximum, and reaching it resumes the continuation with a MAX_ATTEMPT_REACHED
 * failure.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib

import android.content.Context

import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Continue
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.melrodex.nfcagent.FormEntity
import com.melrodex.nfclib.receiver.CardletOperation
import com.melrodex.nfclib.receiver.CardletOperationListener
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus
import com.melrodex.nfclib.response.MelrodexError

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * One instance serves a whole install/delete chain for one continuation, because it passes itself
 * as the listener of every request it issues; the retry counters therefore persist across those
 * callbacks.
 */
class NfcLibCardletOperationListener(
    private val context: Context,
    private val nfcLibNfcSource: NfcLibNfcSource,
    private val cont: CancellableContinuation<Continue<None>>
) : CardletOperationListener {

    /**
     * Number of delete requests sent since the last reset; it is checked against maxRetry before
     * each new delete and set back to 0 when the limit is hit or when a reinstall starts.
     */
    private var deleteRetry = 0
    /**
     * Number of install requests sent by the reinstall path; it is reset only when the limit is
     * reached, so it bounds the whole delete-then-reinstall cycle even though deleteRetry is
     * cleared on every reinstall.
     */
    private var installRetry = 0

    override fun onCardletOperation(
        cardletOperation: CardletOperation,
        operationId: Int,
        serviceNfcInstanceStatus: ServiceNfcInstanceStatus
    ) {
        // Only INSTALL and DELETE results are handled; any other operation falls through with no
        // action and leaves the continuation suspended.
        when (cardletOperation) {
            CardletOperation.INSTALL -> {
                when (serviceNfcInstanceStatus) {
                    // Service NFC installé et activé
                    // on termine
                    ServiceNfcInstanceStatus.ACTIVE -> {
                        // This is the only success path: the continuation is resumed with an empty
                        // result, which ends the caller's wait.
                        cont.resume(Continue.withResult(None()))
                    }
                    ServiceNfcInstanceStatus.INSTALLED,
                    ServiceNfcInstanceStatus.PERSONALIZED,
                    ServiceNfcInstanceStatus.TERMINATED,
                    ServiceNfcInstanceStatus.SERVICE_DEPLOYMENT_ENROLLED,
                    ServiceNfcInstanceStatus.STOLEN,
                    ServiceNfcInstanceStatus.LOST,
                    ServiceNfcInstanceStatus.LOST_OR_STOLEN,
                    ServiceNfcInstanceStatus.CREATED,
                    ServiceNfcInstanceStatus.NOT_DEPLOYED,
                    ServiceNfcInstanceStatus.INCOMPLETE_DEPLOYMENT,
                    ServiceNfcInstanceStatus.INCOMPLETE_TERMINATE,
                    ServiceNfcInstanceStatus.SUSPENDED,
                    ServiceNfcInstanceStatus.DELETED,
                    ServiceNfcInstanceStatus.MULTIPLE_ACTIVE_INSTANCES -> {
                        // On force un delete
                        attemptDelete(cardletOperation, serviceNfcInstanceStatus, null)
                    }

                    // Service NFC dans un état non géré
                    // on ne fait rien
                    ServiceNfcInstanceStatus.DEPLOYEMENT_IN_PROGRESS,
                    ServiceNfcInstanceStatus.DELETING,
                    ServiceNfcInstanceStatus.RETRY_DELETE,
                    ServiceNfcInstanceStatus.RETRY_INSTALL -> {
                        // Transitional statuses only log, and the continuation stays suspended
                        // until a later callback arrives.
                        DebugTracer.debug("cardletOperation: " + cardletOperation + " - serviceNfcInstanceStatus: " + serviceNfcInstanceStatus)
                    }
                    else -> {
                        DebugTracer.debug("cardletOperation: " + cardletOperation + " - default")
                    }
                }
            }
            CardletOperation.DELETE -> {
                when (serviceNfcInstanceStatus) {
                    // Service NFC installé et activé
                    // on force la désinstallation
                    ServiceNfcInstanceStatus.ACTIVE,
                    ServiceNfcInstanceStatus.INSTALLED,
                    ServiceNfcInstanceStatus.PERSONALIZED,
                    ServiceNfcInstanceStatus.SERVICE_DEPLOYMENT_ENROLLED,
                    ServiceNfcInstanceStatus.STOLEN,
                    ServiceNfcInstanceStatus.LOST,
                    ServiceNfcInstanceStatus.LOST_OR_STOLEN,
                    ServiceNfcInstanceStatus.CREATED,
                    ServiceNfcInstanceStatus.NOT_DEPLOYED,
                    ServiceNfcInstanceStatus.INCOMPLETE_DEPLOYMENT,
                    ServiceNfcInstanceStatus.INCOMPLETE_TERMINATE,
                    ServiceNfcInstanceStatus.SUSPENDED,
                    ServiceNfcInstanceStatus.DELETED,
                    ServiceNfcInstanceStatus.MULTIPLE_ACTIVE_INSTANCES -> {
                        // After a delete, every status listed here, ACTIVE included, counts as an
                        // incomplete removal and triggers another delete.
                        attemptDelete(cardletOperation, serviceNfcInstanceStatus, null)
                    }
                    // TERMINATED is the one status that moves a finished delete on to a new
                    // install.
                    ServiceNfcInstanceStatus.TERMINATED -> {
                        attemptReinstall(cardletOperation, serviceNfcInstanceStatus)
                    }

                    // Service NFC dans un état non géré
                    // on ne fait rien
                    ServiceNfcInstanceStatus.DEPLOYEMENT_IN_PROGRESS,
                    ServiceNfcInstanceStatus.DELETING,
                    ServiceNfcInstanceStatus.RETRY_DELETE,
                    ServiceNfcInstanceStatus.RETRY_INSTALL -> {
                        DebugTracer.debug("cardletOperation: " + cardletOperation + " - serviceNfcInstanceStatus: " + serviceNfcInstanceStatus)
                    }
                    else -> {
                        // Statuses in neither list end here with only a log line, so the
                        // continuation is not resumed by this callback.
                        DebugTracer.debug("cardletOperation: " + cardletOperation + " - default")
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCardletError(cardletOperation: CardletOperation?, operationId: Int, melrodexError: MelrodexError) {
        // Errors from any operation take the delete path with no status, so if retries run out the
        // failure reason comes from the error code.
        attemptDelete(cardletOperation, null, melrodexError)
    }

    /**
     * Shared entry for every delete retry. The eligibility outcome is passed along but only
     * changes what is logged, not whether a delete is requested.
     */
    private fun attemptDelete(
        cardletOperation: CardletOperation?,
        serviceNfcInstanceStatus: ServiceNfcInstanceStatus?,
        melrodexError: MelrodexError?
    ) {
        // Vérification d'éligibilité en arrière-plan, traitement du résultat sur le thread principal
        val job = GlobalScope.async {
            // Runs in GlobalScope on its default dispatcher, so the check is not bound to the
            // lifecycle of the caller.
            nfcLibNfcSource.checkEligibility()
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Suspends the main-thread coroutine until the check ends; a failed check is passed on
            // as the Failure argument, and a successful one as null.
            val result = job.await()
            handleEligibiltyResponseForDelete(
                cardletOperation,
                serviceNfcInstanceStatus,
                melrodexError,
                if (result.hasFailed()) result.failure() else null
            )
        }
    }

    private fun attemptReinstall(cardletOperation: CardletOperation, serviceNfcInstanceStatus: ServiceNfcInstanceStatus) {
        // Vérification d'éligibilité en arrière-plan, traitement du résultat sur le thread principal
        val job = GlobalScope.async {
            nfcLibNfcSource.checkEligibility()
        }
        GlobalScope.launch(Dispatchers.Main) {
            val result = job.await()
            // Same pattern as the delete path, but the operation and status are always non-null
            // here, so the handler takes non-null arguments.
            handleEligibilityResponseForReinstall(
                cardletOperation,
                serviceNfcInstanceStatus,
                if (result.hasFailed()) result.failure() else null
            )
        }
    }

    /**
     * Either sends one more delete, or, once the limit is reached, resets the counter and fails
     * the continuation.
     */
    internal fun handleEligibiltyResponseForDelete(
        cardletOperation: CardletOperation?,
        serviceNfcInstanceStatus: ServiceNfcInstanceStatus?,
        melrodexError: MelrodexError?,
        failure: Failure?
    ) {
        val eligibilityViaAgent = if (failure != null) {
            "Error"
        } else {
            "Success"
        }

        // With maxRetry 3, the calls see deleteRetry 0, 1 and 2 and each sends a delete; the
        // fourth sees 3, falls through, resets to 0 and resumes with an error. With maxRetry 0,
        // the first call fails without any delete.
        if (deleteRetry < NfcLibConfiguration.getInstance().maxRetry) {
            DebugTracer.debug("Retry delete ${deleteRetry + 1}")

            if (melrodexError != null) {
                DebugTracer.debug("onCardletError > attemptDelete > eligibilityViaAgent ($eligibilityViaAgent) - cardletOperation: $cardletOperation - melrodexError: $melrodexError")
            } else {
                DebugTracer.debug("attemptDelete > eligibilityViaAgent ($eligibilityViaAgent) - cardletOperation: $cardletOperation - serviceNfcInstanceStatus: $serviceNfcInstanceStatus")
            }

            // Delete
            nfcLibNfcSource.melrodex.requestDelete(
                NfcLibConfiguration.getInstance().serviceId,
                context.packageName,
                this
            )
            // Incremented after the request is sent; the library's answer arrives later as a new
            // callback on this listener.
            deleteRetry++

            // On relance le délete
            return
        }

        // Reset
        deleteRetry = 0

        if (failure != null) {
            DebugTracer.debug("eligibilityViaAgent (error): $failure")
        }

        // On renvoie un Continue.withError
        val reason = if (melrodexError != null) {
            DebugTracer.debug("onCardletError > attemptDelete > eligibilityViaAgent > [NFC_LIB_INSTALL_FAILED] - cardletOperation: $cardletOperation - melrodexError: $melrodexError")
            // Only onCardletError supplies an error, and when it is present its code becomes the
            // reason in place of the status.
            melrodexError.code
        } else {
            DebugTracer.debug("attemptDelete > eligibilityViaAgent > [NFC_LIB_INSTALL_FAILED] - cardletOperation: $cardletOperation - serviceNfcInstanceStatus: $serviceNfcInstanceStatus")
            // On the shown paths this branch is reached only from onCardletOperation, which always
            // passes a non-null status.
            serviceNfcInstanceStatus?.code as Int
        }
        // The failure carries the library code as its reason, so the caller can tell which status
        // or error ended the retries.
        cont.resume(Continue.withError(Failure().apply {
            code = ReturnCode.MAX_ATTEMPT_REACHED
            this.reason = reason
        }))
    }

    internal fun handleEligibilityResponseForReinstall(
        cardletOperation: CardletOperation,
        serviceNfcInstanceStatus: ServiceNfcInstanceStatus,
        failure: Failure?
    ) {
        val eligibilityViaAgent = if (failure != null) {
            "Error"
        } else {
            "Success"
        }

        // Uses the same limit as the delete path: with maxRetry 2, two installs are requested and
        // the third TERMINATED result ends with an error.
        if (installRetry < NfcLibConfiguration.getInstance().maxRetry) {
            DebugTracer.debug("Retry install ${installRetry + 1}\nattemptReinstall > eligibilityViaAgent ($eligibilityViaAgent) - cardletOperation: $cardletOperation - serviceNfcInstanceStatus: $serviceNfcInstanceStatus")
            // Clearing deleteRetry gives the deletes that may follow this install a full budget
            // again; only installRetry limits how often the cycle repeats.
            deleteRetry = 0
            // Install
            nfcLibNfcSource.melrodex.requestInstall(
                NfcLibConfiguration.getInstance().serviceId, // serviceId
                context.packageName, // scope => packageName
                NfcLibConfiguration.getInstance().aid,
                FormEntity(HashMap()),
                this
            )
            // Counted after the request is sent, like the delete counter; the install result comes
            // back through onCardletOperation.
            installRetry++

            // On relance l'install
            return
        }

        // Reset
        installRetry = 0

        if (failure != null) {
            DebugTracer.debug("eligibilityViaAgent (error): $failure")
        }

        DebugTracer.debug("attemptReinstall > eligibilityViaAgent ($eligibilityViaAgent) [NFC_LIB_INSTALL_FAILED] - cardletOperation: $cardletOperation - serviceNfcInstanceStatus: $serviceNfcInstanceStatus")
        // Both counters are now back at 0, so any later callback on this listener would start a
        // fresh round of retries.
        cont.resume(
            Continue.withError(
                Failure().apply {
                    code = ReturnCode.MAX_ATTEMPT_REACHED
                    // The reason is the code of the TERMINATED status that ended the last delete.
                    reason = serviceNfcInstanceStatus.code
                }
            )
        )
    }
}
