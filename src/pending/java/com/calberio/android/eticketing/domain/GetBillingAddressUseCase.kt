package com.calberio.android.eticketing.domain

import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.payment.BillingAdress
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository

class GetBillingAddressUseCase(private val repo: UserRepository) {

    /**
     * Any exception, including a user that is not UserInfo.Default or has no data, becomes a
     * Result error instead of propagating.
     */
    suspend operator fun invoke(): Result<BillingAdress> = try {
        val user = repo.getUser().get(Unit)
        // The cast throws ClassCastException for other UserInfo kinds, which the catch below turns
        // into an error.
        val userBillingInfo = (user.requireData() as UserInfo.Default)
        Result.Success(BillingAdress(
            userBillingInfo.fullName,
            userBillingInfo.address)
        )
    } catch (e: Exception) {
        Result.Error(e)
    }

}
