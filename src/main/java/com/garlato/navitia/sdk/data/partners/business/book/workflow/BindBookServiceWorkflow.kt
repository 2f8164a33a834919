/*
 * Suspend contract that takes BindBookService.Params and reports its outcome as a Boolean inside a
 * Result.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface BindBookServiceWorkflow {
    suspend fun execute(params: BindBookService.Params): Result<Boolean>
}
