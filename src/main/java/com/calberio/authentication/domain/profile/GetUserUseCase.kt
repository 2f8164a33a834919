package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

class GetUserUseCase(private val repo: UserRepository) {

    /**
     * With refresh true the user is fetched anew from the server, otherwise a cached value may be served. No user
     * (or any failure) is a Result.Error.
     */
    suspend operator fun invoke(refresh: Boolean = false): Result<UserInfo.Default> = try {
        Result.Success((if (refresh) repo.getUser().fresh(Unit) else repo.getUser().get(Unit)).requireData())
    } catch (e: Exception) {
        Result.Error(e)
    }
}
