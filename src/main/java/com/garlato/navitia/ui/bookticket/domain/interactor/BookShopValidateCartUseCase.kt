/*
 * Asks the book shop repository to validate the current cart and passes its Boolean outcome back
 * as a Result. It takes no input.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import javax.inject.Inject

class BookShopValidateCartUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
) : BaseAsyncUseCase<Boolean, None>() {

    override suspend fun execute(params: None): Result<Boolean> {
        // The lambda's return leaves execute directly, carrying the validation flag.
        return bookShopRepository.validateCart().chain { validation ->
            return Result.success(validation)
        }
    }
}
