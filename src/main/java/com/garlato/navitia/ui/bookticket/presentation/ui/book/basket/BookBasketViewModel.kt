/*
 * Exposes the ticket basket screen's data by passing calls through to the basket, user, NFC and
 * shop repositories, with basket items mapped to view models. Billing info is the only
 * asynchronous value. fetchBillingInfo runs the billing use case, sends failures to the base
 * class's handleFailure, and publishes successes through billingInfo, so the screen should observe
 * billingInfo before calling it.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.basket

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.BookBillingUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import com.garlato.navitia.ui.bookticket.presentation.model.BillingInfoModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBillingInfoModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookBasketModels

import javax.inject.Inject

class BookBasketViewModel @Inject constructor(
    private val bookBasketRepository: BookBasketRepository,
    private val bookBillingUseCase: BookBillingUseCase,
    private val bookShopRepository: BookShopRepository,
    private val nfcRepository: NfcRepository,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    // Internal

    internal val billingInfo = MutableLiveData<BillingInfoModel>()

    // Public

    fun items() = bookBasketRepository.items().toBookBasketModels()
    /**
     * Totals come from the repository unchanged, so any formatting or VAT maths happens outside
     * this class.
     */
    fun totalPrice() = bookBasketRepository.totalPrice()
    fun totalVat() = bookBasketRepository.totalVat()

    /**
     * Each user getter reads the repository on every call, and nothing is cached here, so values
     * reflect its current state.
     */
    fun isUserKnown() = userRepository.isKnown()
    fun userCivility() = userRepository.civility()
    fun userEmail() = userRepository.email()
    fun userFirstName() = userRepository.firstName()
    fun userFullName() = userRepository.fullName()
    fun userLastName() = userRepository.lastName()

    fun isNfcEnabled() = nfcRepository.isNfcEnabled()

    /**
     * The timeout check and resetShop both delegate to the shop repository, and neither touches
     * billingInfo.
     */
    fun hasOffersTimedOut() = bookShopRepository.hasOffersTimedOut()

    fun resetShop() = bookShopRepository.reset()

    //region Fetch data

    fun fetchBillingInfo() =
        bookBillingUseCase { it.done(this::handleFailure, this::handleFetchBillingInfo) }

    //endregion

    // Lifecycle

    override fun removeObservers(owner: LifecycleOwner) {
        // The base observers are removed first, then billingInfo, which only this subclass knows
        // about.
        super.removeObservers(owner)

        billingInfo.removeObservers(owner)
    }

    //region Handle fetch data

    private fun handleFetchBillingInfo(billing: BillingDomain) {
        // Mapping happens here, so observers only ever receive a BillingInfoModel, never the
        // domain object. LiveData requires its value setter to run on the main thread.
        billingInfo.value = billing.toBillingInfoModel()
    }

    //endregion
}
