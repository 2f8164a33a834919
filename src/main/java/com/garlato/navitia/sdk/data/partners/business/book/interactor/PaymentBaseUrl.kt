/*
 * Returns the payment base URL synchronously for the active partner configuration. Injection in
 * init supplies the BookWorkflowFactory. execute asks it for the CCM or Hermaas payment-base-URL
 * workflow and unwraps the string with value(). The other three names throw
 * NoConfigurationForUseCaseException, so callers must catch it and cannot expect a fallback
 * string.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import javax.inject.Inject

class PaymentBaseUrl(private val configuration: Configuration) : BaseSyncUseCase<String, None>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * This when is an expression without else, so it compiles only while it covers every
     * Configuration.Name, and a new name forces a new branch here.
     */
    override fun execute(params: None): String =  when (configuration.name) {
        Configuration.Name.CCM -> bookWorkflowFactory.paymentBaseUrl((configuration as CcmConfiguration).customer)
                .value()
        // Hermaas passes its customer through the named hermaasCustomer argument, and the cast
        // needs the object to really be a HermaasConfiguration.
        Configuration.Name.HERMAAS -> bookWorkflowFactory.paymentBaseUrl(hermaasCustomer = (configuration as HermaasConfiguration).customer).value()
        Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(PaymentBaseUrl::class.java.name)
        Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(PaymentBaseUrl::class.java.name)
        Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(PaymentBaseUrl::class.java.name)
    }
}
