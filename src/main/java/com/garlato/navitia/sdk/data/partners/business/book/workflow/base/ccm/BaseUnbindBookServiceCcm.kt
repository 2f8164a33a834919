/*
 * Unbinds the app from the CCM book service by handing the caller's activity to the source.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.UnbindBookServiceWorkflow

open class BaseUnbindBookServiceCcm(
    protected val ccmBookSource: CcmBookSource

) : UnbindBookServiceWorkflow {

    /**
     * Nothing is returned, and the local cart and offers are left as they are.
     */
    override fun execute(params: UnbindBookService.Params) {
        ccmBookSource.appUnbind(params.activity)
    }
}
