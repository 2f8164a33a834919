/*
 * Synchronously reports whether the book service is bound for a CCM customer, by building the
 * workflow from the injected factory and returning its value(). It takes no parameters, and any
 * non-CCM configuration throws NoConfigurationForUseCaseException.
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

class BookServiceIsBound(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {
    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // If partnersComponent is null, nothing is injected, and execute then throws
        // UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None): Boolean {
        return when (configuration.name) {
            Configuration.Name.CCM -> bookWorkflowFactory.bookServiceIsBound((configuration as CcmConfiguration).customer).value()

            // Because this when has no else branch, adding a Configuration.Name value forces this
            // list to be updated.
            Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE, Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(BookServiceIsBound::class.java.name)
        }
    }
}
