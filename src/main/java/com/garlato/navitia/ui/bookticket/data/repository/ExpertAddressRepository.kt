/*
 * Looks up address suggestions for a typed street address and maps them to domain addresses. The
 * road number is first combined with a bis/ter search format, then joined with street type and
 * road name into one query. The query goes to the places API of the shared expert SDK. A
 * successful response is mapped with the caller's bis/ter, street type and country. Any thrown
 * error becomes a failed Result instead of escaping.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.expert.Place
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.Constants
import com.garlato.navitia.ui.bookticket.core.exception.FetchAddressFailure
import com.garlato.navitia.ui.bookticket.core.exception.NetworkFailure
import com.garlato.navitia.ui.bookticket.data.toAddressDomains
import com.garlato.navitia.ui.bookticket.domain.AddressDomain
import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository

import javax.inject.Inject
import javax.net.ssl.SSLException

class ExpertAddressRepository @Inject constructor() : AddressRepository {

    override suspend fun fetchAddresses(
        roadNumber: String,
        bisTer: String,
        streetType: String,
        roadName: String,
        country: String
    ): Result<List<AddressDomain>> {
        try {
            // Expand the road number with the search format of the selected bis/ter suffix
            val bisTerKey = when (Constants.bisTers.indexOf(bisTer)) {
                in 1..2 -> String.format(
                    Constants.bisTersSearchFormats[Constants.bisTers.indexOf(
                        bisTer
                    )], roadNumber, roadNumber, roadNumber, roadNumber
                )
                3 -> String.format(
                    Constants.bisTersSearchFormats[Constants.bisTers.indexOf(
                        bisTer
                    )], roadNumber, roadNumber, roadNumber, roadNumber,
                    roadNumber, roadNumber
                )
                else -> roadNumber
            }

            // trim only strips the outer spaces left by an empty part; an empty street type still
            // leaves a double space inside, e.g. "12  Main".
            val completeAddress = "$bisTerKey ${streetType} $roadName".trim()
            val response = BookTicketUI.getInstance().expertSdk.placesApi.getPlaces(
                completeAddress,
                listOf("address"),
                10
            )
            if(response.isSuccessful) {
                // A null body makes the cast throw, which the generic catch turns into
                // FetchAddressFailure.
                return Result.success(
                    (response.body()?.places as List<Place>).toAddressDomains(
                        bisTer,
                        streetType,
                        country
                    )
                )
            } else {
                return Result.fail(FetchAddressFailure())
            }

        } catch (e: SSLException) {
            // This catch must stay before the general Exception catch, or SSL errors would be
            // reported as FetchAddressFailure.
            return Result.fail(NetworkFailure())
        } catch (e: Exception) {
            return Result.fail(FetchAddressFailure())
        }
    }
}
