/*
 * Backs the ticket payment screen by sending billing details to a payment use case and running
 * logout and anonymous-account use cases, with each outcome posted to its own LiveData for the
 * view to observe. Basket and shop calls are passed straight to the repositories: dropping the
 * basket, checking offer timeout, getting the payment URL and resetting the shop. Purchase
 * failures go to the inherited handleFailure, while logout and account creation turn both outcomes
 * into one boolean. removeObservers detaches an owner from all three LiveData as well as whatever
 * the base class holds.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.payment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.BookPaymentDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserCreateAnonymousUseCase
import com.garlato.navitia.ui.bookticket.domain.interactor.BookPaymentUserLogoutUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.presentation.model.BookPaymentModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookPaymentModel

import javax.inject.Inject

class BookPaymentViewModel @Inject constructor(
    private val bookPaymentUseCase: BookPaymentUseCase,
    private val bookBasketRepository: BookBasketRepository,
    private val bookShopRepository: BookShopRepository,
    private val bookPaymentUserCreateAnonymousUseCase: BookPaymentUserCreateAnonymousUseCase,
    private val bookPaymentUserLogoutUseCase: BookPaymentUserLogoutUseCase
): BookTicketBaseViewModel() {

    /**
     * Set only when the purchase succeeds, holding the domain result mapped to the presentation
     * model.
     */
    internal val purchaseResult = MutableLiveData<BookPaymentModel>()
    /**
     * True when logout returned anything but a Failure, false otherwise.
     */
    internal val logoutResult = MutableLiveData<Boolean>()
    /**
     * True when anonymous account creation returned anything but a Failure, false otherwise.
     */
    internal val anonymousAccountResult = MutableLiveData<Boolean>()

    fun drop() {
        bookBasketRepository.drop()
    }

    fun hasOffersTimedOut() = bookShopRepository.hasOffersTimedOut()

    fun paymentUrl() = bookShopRepository.paymentUrl()

    fun resetShop() = bookShopRepository.reset()

    // region PURCHASE

    fun purchase(civility: Civility, firstName: String, lastName: String, email: String,
                 roadNumber: String, bisTer: String, roadType: String, roadName: String,
                 addressPrecision: String, postalCode: String, city: String, saveBillingInfo: Boolean) {

        val purchaseParams = BookPaymentUseCase.Params(civility, firstName, lastName, email,
                                                       roadNumber, bisTer, roadType, roadName,
                                                       addressPrecision, postalCode, city, saveBillingInfo)

        // The first callback receives a failure and the second a success, so purchaseResult
        // changes only on success.
        bookPaymentUseCase(params = purchaseParams, onResult = { it.done(::handleFailure, ::handlePurchaseResult) })
    }

    private fun handlePurchaseResult(response: BookPaymentDomain) {
        purchaseResult.value = response.toBookPaymentModel()
    }

    // endregion

    // region LOGOUT

    fun logoutBecauseTokenExpired() {
        // Both outcomes go to one handler, which tells them apart by type, so a failed logout
        // still posts a value.
        bookPaymentUserLogoutUseCase(params = None(), onResult = { it.done(::handleLogoutResult, ::handleLogoutResult) })
    }

    private fun handleLogoutResult(response: Any?) {
        // For example, a Failure posts false, while any success value posts true.
        logoutResult.value = response !is Failure
    }

    // endregion

    // region CREATE ANONYMOUS ACCOUNT

    fun createAnonymousAccount() {
        // Like logout, both outcomes share one handler so the observer always gets an answer.
        bookPaymentUserCreateAnonymousUseCase(params = None(), onResult = { it.done(::handleAnonymousAccountResult,
                                                                    ::handleAnonymousAccountResult) })
    }

    private fun handleAnonymousAccountResult(response: Any?) {
        anonymousAccountResult.value = response !is Failure
    }

    // endregion

    // region LIFECYCLE

    override fun removeObservers(owner: LifecycleOwner) {
        // The base observers are cleared as well, then the three result streams declared here.
        super.removeObservers(owner)
        purchaseResult.removeObservers(owner)
        logoutResult.removeObservers(owner)
        anonymousAccountResult.removeObservers(owner)
    }

    // endregion
}
