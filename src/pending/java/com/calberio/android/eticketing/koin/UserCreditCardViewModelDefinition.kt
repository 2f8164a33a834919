package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserCreditCardViewModel from the saved-card lookup and delete use cases, both taken from
 * the scope, never from parameters.
 */
internal object UserCreditCardViewModelDefinition : (Scope, ParametersHolder) -> UserCreditCardViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserCreditCardViewModel {
        return UserCreditCardViewModel(
            getCreditCards = scope.get(),
            deleteCard = scope.get()
        )
    }
}
