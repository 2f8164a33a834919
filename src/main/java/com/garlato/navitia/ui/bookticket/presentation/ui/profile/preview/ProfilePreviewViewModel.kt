/*
 * Gives the profile preview screen a single action, resetShop, which only forwards to
 * BookShopRepository.reset.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview

import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository

import javax.inject.Inject

class ProfilePreviewViewModel @Inject constructor(
    private val bookShopRepository: BookShopRepository
) : BookTicketBaseViewModel() {

    fun resetShop() {
        bookShopRepository.reset()
    }

}
