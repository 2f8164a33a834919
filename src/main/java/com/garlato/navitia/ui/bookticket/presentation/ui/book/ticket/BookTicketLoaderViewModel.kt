/*
 * Backs the ticket loading screen by running the loader use case and exposing its outcome. load
 * passes the activity and session id to the use case. A failure goes to the inherited failure
 * handler, and a success is mapped into a BookTicketLoaderModel and posted to result. The
 * remaining methods delegate directly to the basket, shop and user repositories.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain
import com.garlato.navitia.ui.bookticket.domain.interactor.BookTicketLoaderUseCase
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import com.garlato.navitia.ui.bookticket.presentation.model.BookTicketLoaderModel
import com.garlato.navitia.ui.bookticket.presentation.model.mapper.toBookTicketLoaderModel
import javax.inject.Inject

class BookTicketLoaderViewModel @Inject constructor(
    private val bookTicketLoaderUseCase: BookTicketLoaderUseCase,
    private val bookBasketRepository: BookBasketRepository,
    private val bookShopRepository: BookShopRepository,
    private val userRepository: UserRepository
) : BookTicketBaseViewModel() {

    /**
     * Assigning value goes through LiveData.setValue, which must be called on the main thread.
     */
    internal val result: MutableLiveData<BookTicketLoaderModel> = MutableLiveData()

    fun drop() = bookBasketRepository.drop()

    fun isUserKnown(): Boolean = userRepository.isKnown()

    fun getUserName(): String = userRepository.fullName()

    fun resetShop() = bookShopRepository.reset()

    fun load(activity: Activity, loadingSessionId: String) {
        bookTicketLoaderUseCase.invoke(
            BookTicketLoaderUseCase.Params(activity, loadingSessionId)
        ) {
            // The failure handler comes first and the success handler second in the outcome's done
            // call.
            it.done(this::handleFailure, this::handleResult)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        // The base class's removal covers only its own streams, so this class's result observers
        // are cleared here as well.
        result.removeObservers(owner)
    }

    private fun handleResult(bookTicketLoaderDomain: BookTicketLoaderDomain) {
        // The domain object is converted by the presentation mapper before observers see it.
        result.value = bookTicketLoaderDomain
            .toBookTicketLoaderModel()
    }

}
