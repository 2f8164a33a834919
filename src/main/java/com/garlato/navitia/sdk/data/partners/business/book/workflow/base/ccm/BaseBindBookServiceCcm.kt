/*
 * Binds the book service by passing the activity from the parameters to the CCM book source. The
 * source's Result, whether success or failure, is returned unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BindBookServiceWorkflow
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseBindBookServiceCcm(protected val ccmBookSource: CcmBookSource) :
    BindBookServiceWorkflow {
  override suspend fun execute(params: BindBookService.Params): Result<Boolean> {
    return ccmBookSource.appBind(params.activity)
  }
}
