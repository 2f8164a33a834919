/*
 * Contract for a synchronous unbind step that takes parameters and returns nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService

interface UnbindBookServiceWorkflow {
  fun execute(params: UnbindBookService.Params)
}
