/*
 * Hands out ticket workflow implementations chosen by CCM customer. Every method switches on
 * CcmConfiguration.Customer and, for ILEVIA, constructs a fresh Ccm implementation around the
 * single injected CcmTicketSource, so every workflow it builds shares that one source. The three
 * loading-session-id methods also take the caller's Preferences.Wrap, which the factory forwards
 * to the constructor and does not keep. Callers get a workflow for the configured customer and
 * then call its execute, or value for the session-id reader.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.CreateProfileCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.DownloadRemoteProfileCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.GetCardContentCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.GetCardInformationCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.GetLoadingSessionIdCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.GetSeTargetCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.PrepareProfileCreationCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.RemoveLoadingSessionIdCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.SetLoadingSessionIdCcm
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia.UploadProductIntoSeCcm
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Because the injector treats this as a singleton, one factory and its one CcmTicketSource serve
 * the whole graph. The factory holds no other state, so concurrent calls share only that source.
 */
@Singleton
class TicketWorkflowFactory @Inject constructor(
    private val ccmTicketSource: CcmTicketSource
) {
    /**
     * The when is the returned expression, so it must cover every Customer value. Adding a value
     * stops this method and every sibling from compiling until each one gets its own branch and
     * implementation.
     */
    fun createProfile(ccmCustomer: CcmConfiguration.Customer): CreateProfileWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                // A new instance is made on each call, so a caller that wants to reuse a workflow
                // has to keep the one it got.
                CreateProfileCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    fun downloadRemoteProfile(ccmCustomer: CcmConfiguration.Customer): DownloadRemoteProfileWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                DownloadRemoteProfileCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    fun getCardContent(ccmCustomer: CcmConfiguration.Customer): GetCardContentWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                GetCardContentCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    fun getCardInformation(ccmCustomer: CcmConfiguration.Customer): GetCardInformationWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                GetCardInformationCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    /**
     * Unlike the single-argument methods, this one needs a Preferences.Wrap as well as the source.
     * The wrapper goes straight into the constructor and the factory keeps no reference, so
     * separate calls may receive different wrappers.
     */
    fun getLoadingSessionId(
        ccmCustomer: CcmConfiguration.Customer,
        partnersPrefs: Preferences.Wrap
    ): GetLoadingSessionIdWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                GetLoadingSessionIdCcm(
                    ccmTicketSource = ccmTicketSource,
                    partnersPrefs = partnersPrefs
                )
            }
        }
    }

    /**
     * The workflow built here has an execute that does not suspend, so it can be called outside a
     * coroutine, unlike the profile, card and upload workflows.
     */
    fun getSeTarget(ccmCustomer: CcmConfiguration.Customer): GetSeTargetWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                GetSeTargetCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    fun prepareProfileCreation(ccmCustomer: CcmConfiguration.Customer): PrepareProfileCreationWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                PrepareProfileCreationCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }

    /**
     * This takes the same pair of arguments as getLoadingSessionId and setLoadingSessionId, and
     * none of the three checks the wrapper it is given.
     */
    fun removeLoadingSessionId(
        ccmCustomer: CcmConfiguration.Customer,
        partnersPrefs: Preferences.Wrap
    ): RemoveLoadingSessionIdWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                RemoveLoadingSessionIdCcm(
                    ccmTicketSource = ccmTicketSource,
                    partnersPrefs = partnersPrefs
                )
            }
        }
    }

    fun setLoadingSessionId(
        ccmCustomer: CcmConfiguration.Customer,
        partnersPrefs: Preferences.Wrap
    ): SetLoadingSessionIdWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                SetLoadingSessionIdCcm(
                    ccmTicketSource = ccmTicketSource,
                    partnersPrefs = partnersPrefs
                )
            }
        }
    }

    /**
     * This builds UploadProductIntoSeCcm, whose execute suspends and yields a CardProduct, so
     * callers need a coroutine to run it.
     */
    fun uploadProductIntoSe(ccmCustomer: CcmConfiguration.Customer): UploadProductIntoSeWorkflow {
        return when (ccmCustomer) {
            CcmConfiguration.Customer.ILEVIA -> {
                UploadProductIntoSeCcm(ccmTicketSource = ccmTicketSource)
            }
        }
    }
}
