/*
 * Supplies the summary fragment with the basket total, the user's identity and the reset
 * operations. Each call is forwarded directly to one of three injected repositories, and the class
 * keeps no state of its own.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.summary

import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import javax.inject.Inject

class BookSummaryViewModel @Inject constructor(
    private val bookBasketRepository: BookBasketRepository,
    private val bookShopRepository: BookShopRepository,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    fun totalPrice(): Price? {
        // Can return null; the fragment then shows an empty amount.
        return bookBasketRepository.totalPrice()
    }

    fun drop() {
        // Called from the fragment's handleBindResult.
        bookBasketRepository.drop()
    }

    fun isUserKnown(): Boolean {
        return userRepository.isKnown()
    }

    fun getUserName(): String {
        return userRepository.fullName()
    }

    fun resetShop() {
        // Called from the fragment's resetShopData at the end of each onViewCreated.
        bookShopRepository.reset()
    }
}
