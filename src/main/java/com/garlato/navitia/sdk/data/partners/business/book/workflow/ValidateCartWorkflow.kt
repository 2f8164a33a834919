/*
 * Contract for a suspending step that takes no parameters and whose Result carries a list of cart
 * items.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface ValidateCartWorkflow {
  suspend fun execute(): Result<List<CartItem>>
}
