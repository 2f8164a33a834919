/*
 * Declares one suspending lookup that takes the parts of a street address and returns a Result
 * holding the matching AddressDomain entries.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.AddressDomain

interface AddressRepository {
    suspend fun fetchAddresses(roadNumber: String, bisTer: String, streetType: String, roadName: String, country: String): Result<List<AddressDomain>>
}
