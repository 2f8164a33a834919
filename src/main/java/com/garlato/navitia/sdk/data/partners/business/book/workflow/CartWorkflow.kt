/*
 * Non-suspending contract whose value() returns a list of CartItem.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.CartItem

interface CartWorkflow {
    fun value(): List<CartItem>
}
