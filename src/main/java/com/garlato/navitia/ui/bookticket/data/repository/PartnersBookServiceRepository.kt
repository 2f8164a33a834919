/*
 * Reports whether the Partners booking service is currently bound, by asking the shared Partners
 * instance on each call.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.ui.bookticket.domain.repository.BookServiceRepository

import javax.inject.Inject

class PartnersBookServiceRepository @Inject constructor() : BookServiceRepository {

    override fun isServiceBound() = Partners.getInstance().bookServiceIsBound()
}
