/*
 * Runs the factory's dropCart workflow synchronously for a CCM or HERMAAS customer and returns
 * Unit. HOFUND, MON_COMPTE and NFC_LIB throw NoConfigurationForUseCaseException.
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

class DropCart(private val configuration: Configuration) : BaseSyncUseCase<Unit, None>() {
    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The expression body makes the value of the when the return value, so both workflow branches
     * must yield Unit to fit BaseSyncUseCase<Unit, None>. The throwing branch has type Nothing,
     * which fits any return type.
     */
    override fun execute(params: None) = when (configuration.name) {
        // Unlike the read use cases, this branch calls execute() on the workflow rather than
        // value().
        Configuration.Name.CCM -> bookWorkflowFactory.dropCart((configuration as CcmConfiguration).customer).execute()
        Configuration.Name.HERMAAS -> bookWorkflowFactory.dropCart(hermaasCustomer = (configuration as HermaasConfiguration).customer).execute()

        Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE, Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(DropCart::class.java.name)
    }
}
