/*
 * Answers synchronously, as a Boolean, whether offers have timed out, and only under CCM. It takes
 * the customer from CcmConfiguration, calls the factory, and unwraps the result with value().
 * Every other configuration name throws NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import javax.inject.Inject

class HasOffersTimedOut(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The None parameter is never read, so any None instance gives the same result.
     */
    override fun execute(params: None) = when (configuration.name) {
        Configuration.Name.CCM -> {
            bookWorkflowFactory.hasOffersTimedOut((configuration as CcmConfiguration).customer).value()
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.HERMAAS,
        Configuration.Name.MON_COMPTE -> {
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }
}
