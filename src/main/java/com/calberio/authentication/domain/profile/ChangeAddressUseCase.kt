/*
 * Sends a new postal address for the user to the user repository and returns its result as it is.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.sdk.feature.auth.UserRepository

class ChangeAddressUseCase(private val repo: UserRepository) {

    suspend operator fun invoke(newAddress: UserAdress): Result<Unit> = repo.changeAddress(newAddress)
}
