/*
 * Declares one suspending purchase call that takes the buyer's civility, name, email and an
 * address split into parts, and returns a Result wrapping BookPaymentDomain.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain

interface BookPaymentRepository {

    /**
     * The address parts come in the same order as BillingInfoModel's fields, but some names differ
     * (roadType against streetType, addressPrecision against addressSupplement), so callers must
     * map them by position.
     */
    suspend fun purchase(civility: Civility,
                         firstName: String,
                         lastName: String,
                         email: String,
                         roadNumber: String,
                         bisTer: String,
                         roadType: String,
                         roadName: String,
                         addressPrecision: String,
                         postalCode: String,
                         city: String,
                         saveBillingInfo: Boolean): Result<BookPaymentDomain>
}
