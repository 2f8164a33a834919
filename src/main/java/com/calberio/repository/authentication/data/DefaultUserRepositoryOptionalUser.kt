/*
 * Combines a token stream response and a local user stream response into one nullable user
 * emission. Nothing is emitted while either is still loading; a missing or empty token emits null;
 * otherwise the stored user is emitted, falling back to a fresh fetch through the repository's
 * getUser.
 */
package com.calberio.repository.authentication.data

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.token.UserToken
import com.`is`.android.sharedextensions.fresh
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserRepositoryOptionalUser(
    private val repository: DefaultUserRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<UserInfo.Default?>,
        token: StoreResponse<Option<UserToken>>,
        user: StoreResponse<Option<UserInfo.Default>>,
    ) {
        // Error responses pass this check, so an error token or error user is treated below as
        // missing data.
        if (token is StoreResponse.Loading || user is StoreResponse.Loading) return
        if (token.dataOrNull().let { it == null || it is Option.None }) {
            collector.emit(null)
            return
        }
        val localUser = user.dataOrNull()?.orNull()

        // Only fetch the user from the remote when no local copy is available
        collector.emit(localUser ?: repository.getUser().fresh().orNull())
    }
}
