/*
 * Synchronously reads the cart items for a CCM or HERMAAS customer by asking the injected factory
 * for a cart workflow and returning its value(). The customer comes from the configuration, which
 * is cast to the subclass matching its name. HOFUND, MON_COMPTE and NFC_LIB throw
 * NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import javax.inject.Inject

class Cart(private val configuration: Configuration) : BaseSyncUseCase<List<CartItem>, None>() {
    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None): List<CartItem> {
        return when (configuration.name) {
            Configuration.Name.CCM -> bookWorkflowFactory.cart((configuration as CcmConfiguration).customer).value()
            // The HERMAAS customer goes in as the named hermaasCustomer argument, while the CCM
            // customer goes in positionally. A configuration whose subclass does not match its
            // name throws ClassCastException.
            Configuration.Name.HERMAAS -> bookWorkflowFactory.cart(hermaasCustomer = (configuration as HermaasConfiguration).customer).value()

            Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE, Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(Cart::class.java.name)
        }
    }
}
