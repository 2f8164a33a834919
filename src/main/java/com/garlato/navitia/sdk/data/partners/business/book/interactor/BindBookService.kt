/*
 * Binds the book service for a CCM customer asynchronously. It hands the caller's Params, which
 * carry an Activity, to the workflow the injected factory builds, and returns that workflow's
 * Boolean Result. Every other configuration name throws NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import android.app.Activity
import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import javax.inject.Inject

class BindBookService(private val configuration: Configuration) : BaseAsyncUseCase<Boolean, BindBookService.Params>() {
    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<Boolean> {
        return when (configuration.name) {
            // The cast assumes a CCM-named configuration is a CcmConfiguration; if it is not,
            // ClassCastException is thrown.
            Configuration.Name.CCM -> bookWorkflowFactory.bindBookService((configuration as CcmConfiguration).customer).execute(params)

            Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE, Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(BindBookService::class.java.name)
        }
    }

    /**
     * Params holds the Activity for as long as Params itself lives. Callback must be set through
     * attach() before anything reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    class Params(internal val activity: Activity) {
        internal lateinit var callback: Callback<Boolean>
            private set

        fun attach(callback: Callback<Boolean>) {
            this.callback = callback
        }
    }
}
