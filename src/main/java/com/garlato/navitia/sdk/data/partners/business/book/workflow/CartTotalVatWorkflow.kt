/*
 * Non-suspending, parameterless contract whose value() returns a single Price.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Price

interface CartTotalVatWorkflow {
    fun value(): Price
}
