/*
 * Reports whether the CCM offers have timed out.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.HasOffersTimedOutWorkflow

open class BaseHasOffersTimedOutWorkCcm(
    protected val ccmBookSource: CcmBookSource
) : HasOffersTimedOutWorkflow {

    /**
     * Reads the source flag on every call, storing nothing here.
     */
    override fun value(): Boolean = ccmBookSource.hasOffersTimedOut
}
