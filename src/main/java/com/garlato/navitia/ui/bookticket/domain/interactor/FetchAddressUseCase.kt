package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.AddressDomain
import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository

import javax.inject.Inject

/**
 * [UseCase] for address retrieving from road number, bis-ter, street type, road name and country [String]
 *
 * @property [addressRepository] [AddressRepository] implementation
 */
class FetchAddressUseCase @Inject constructor(private val addressRepository: AddressRepository) : BaseAsyncUseCase<List<AddressDomain>, FetchAddressUseCase.Params>() {
    /**
     * All five search fields are plain non-null strings, so an unused part such as bisTer must be
     * sent as a string, not null.
     */
    data class Params(val roadNumber: String,
                      val bisTer: String,
                      val streetType: String,
                      val roadName: String,
                      val country: String)

    /**
     * Execute the use case calling [AddressRepository.fetchAddresses]
     *
     * @param [params] address search arguments instance of [Params]
     *
     * @return [Result] of [List] of [AddressDomain] containing possible addresses for search
     */
    override suspend fun execute(params: Params): Result<List<AddressDomain>> {
        /**
         * The repository receives the fields in the same order as Params; several share the String
         * type, so swapping them would compile.
         */
        val addressesResponse = addressRepository.fetchAddresses(params.roadNumber, params.bisTer, params.streetType, params.roadName, params.country)
        if (addressesResponse.hasFailed()) {
            return Result.fail(addressesResponse.failure())
        }
        /**
         * An empty list is still a success, meaning no matching address rather than an error.
         */
        return Result.success(addressesResponse.get())
    }
}
