/*
 * Non-suspending contract returning one Price from value(), with no parameters.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Price

interface CartTotalPriceWorkflow {
    fun value(): Price
}
