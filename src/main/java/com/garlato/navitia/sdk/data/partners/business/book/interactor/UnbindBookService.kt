/*
 * Runs the unbind-book step through a workflow chosen by the configuration's name. Only the CCM
 * name is served: its customer is handed to the injected BookWorkflowFactory, and the resulting
 * workflow runs with the given params. Every other name throws NoConfigurationForUseCaseException.
 * The factory is filled in from Partners.partnersComponent when the object is built, so that
 * component must be set before construction.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import android.app.Activity

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase

import javax.inject.Inject

class UnbindBookService(private val configuration: Configuration) : BaseSyncUseCase<Any, UnbindBookService.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // If partnersComponent is null, injection is skipped and bookWorkflowFactory stays
        // uninitialized, so execute would throw UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Unbind book service
     *
     * @param params [Params]
     *
     */
    override fun execute(params: Params) {

        when (configuration.name) {
            // The cast assumes a configuration named CCM is a CcmConfiguration. The params,
            // holding the Activity, are passed through unchanged.
            Configuration.Name.CCM -> bookWorkflowFactory.unbindBookService((configuration as CcmConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS -> throw NoConfigurationForUseCaseException(UnbindBookService::class.java.name)
            Configuration.Name.HOFUND -> throw NoConfigurationForUseCaseException(UnbindBookService::class.java.name)
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(UnbindBookService::class.java.name)
            Configuration.Name.NFC_LIB-> throw NoConfigurationForUseCaseException(UnbindBookService::class.java.name)
        }
    }

    /**
     * Unbind book service params
     *
     * @param activity [Activity]
     *
     */
    class Params(internal val activity: Activity)
}
