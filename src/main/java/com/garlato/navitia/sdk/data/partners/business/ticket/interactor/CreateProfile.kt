/*
 * Creates a profile through the ticket workflow and answers with a Boolean result. Construction
 * injects the workflow factory from the partners component. execute then picks a path by
 * configuration name, so only a CCM configuration reaches the factory's create-profile workflow.
 * That workflow is built for the configuration's customer and run with the caller's Params. Params
 * is built inside the module and receives its callback through attach.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import java.util.Date

import javax.inject.Inject

class CreateProfile(private val configuration: Configuration) : BaseAsyncUseCase<Boolean, CreateProfile.Params>() {

    /**
     * Set only by the injection in init. If the partners component is absent at construction, this
     * stays unset and execute throws on first access.
     */
    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: CreateProfile.Params): Result<Boolean> {

        return when (configuration.name) {
            // A configuration named CCM must be a CcmConfiguration, or this cast throws
            // ClassCastException.
            Configuration.Name.CCM -> ticketWorkflowFactory.createProfile((configuration as CcmConfiguration).customer).execute(params)
            // The when has no else branch, so every other name throws here and a new configuration
            // name needs its own branch.
            Configuration.Name.NFC_LIB,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(CreateProfile::class.java.name)
        }

    }

    class Params internal constructor(
        internal val technicalId: String,
        internal val civility: Civility,
        internal val firstName: String,
        internal val lastName: String,
        internal val birthDate: Date,
        internal val email: String,
        internal val phone: String,
        internal val address: Address?,
        internal val identityFileExt: String?,
        internal val identityFileB64: String?,
        internal val residenceFileExt: String?,
        internal val residenceFileB64: String?,
        internal val cafFileExt: String?,
        internal val cafFileB64: String?,
        internal val cafAmount: Int
    ) {
        internal lateinit var callback: Callback<Boolean>

        fun attach(callback: Callback<Boolean>) {
            this.callback = callback
        }
    }

}
