/*
 * Turns the stored user token stream into a connected-or-not signal that emits only when the value
 * changes.
 */
package com.calberio.authentication.domain.login

import com.calberio.core.utilities.option.orNull
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.repository.core.data.token.TokenRepository
import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * A user is connected while the stored user token is present.
 */
internal class ListenToUserConnectionUseCase(private val tokenRepository: TokenRepository) : ListenToUserConnection {
    /**
     * StoreRequest.cached with refresh false reads stored data without asking for a fetch;
     * responses carrying no data are dropped, and an empty option maps to false.
     */
    override fun invoke(): Flow<Boolean> =
        tokenRepository.userToken
            .stream(StoreRequest.cached("", refresh = false))
            .mapNotNull { response -> response.dataOrNull()?.let { it.orNull() != null } }
            .distinctUntilChanged()
}
