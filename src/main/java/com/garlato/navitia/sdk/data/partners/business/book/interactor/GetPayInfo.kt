/*
 * Obtains BillingInfo through a book workflow, and only under the CCM configuration. execute casts
 * the configuration to CcmConfiguration, gets a getPayInfo workflow for its customer, and runs it
 * with the params. Every other name throws NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import javax.inject.Inject

class GetPayInfo(private val configuration: Configuration) : BaseAsyncUseCase<BillingInfo, GetPayInfo.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * This Params carries no query data and only holds the callback. Reading callback before
     * attach throws UninitializedPropertyAccessException.
     */
    class Params {
        internal lateinit var callback: Callback<BillingInfo>
            private set

        fun attach(callback: Callback<BillingInfo>) {
            this.callback = callback
        }
    }

    override suspend fun execute(params: Params) = when (configuration.name) {
        Configuration.Name.CCM -> {
            bookWorkflowFactory.getPayInfo((configuration as CcmConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.HERMAAS,
        Configuration.Name.MON_COMPTE -> {
            // Because this branch's type is Nothing, execute's return type is taken from the CCM
            // branch.
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }
}
