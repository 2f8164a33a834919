/*
 * Reports whether the book service is bound by delegating synchronously to the CCM book source's
 * appIsBound check, adding no logic of its own.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookServiceIsBoundWorkflow

open class BaseBookServiceIsBoundCcm(protected val ccmBookSource: CcmBookSource) :
    BookServiceIsBoundWorkflow {
  override fun value(): Boolean {
    return ccmBookSource.appIsBound()
  }
}
