/*
 * Contract for a suspending purchase step that takes purchase parameters and yields a Result
 * holding either a Purchasing value or a failure.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface PurchaseWorkflow {
  suspend fun execute(params: Purchase.Params): Result<Purchasing>
}
