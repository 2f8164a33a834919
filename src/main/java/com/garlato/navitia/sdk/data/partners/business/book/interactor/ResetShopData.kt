/*
 * Runs the CCM shop-data reset workflow synchronously; no other configuration supports it.
 * Injection in init supplies the BookWorkflowFactory, and execute calls the workflow with no
 * parameters and returns Unit. Every other configuration name, HERMAAS included, throws
 * NoConfigurationForUseCaseException.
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

class ResetShopData(private val configuration: Configuration) : BaseSyncUseCase<Unit, None>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // If partnersComponent is null, bookWorkflowFactory stays unset and the CCM branch throws
        // UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None) {
        // This when is a statement, so it discards whatever the workflow's execute returns and
        // this method yields Unit.
        when (configuration.name) {
            Configuration.Name.HERMAAS -> throw NoConfigurationForUseCaseException(ResetShopData::class.java.name)
            Configuration.Name.CCM -> bookWorkflowFactory.resetShopData((configuration as CcmConfiguration).customer)
                    .execute()
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(ResetShopData::class.java.name)
            Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(ResetShopData::class.java.name)
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(ResetShopData::class.java.name)
        }
    }
}
