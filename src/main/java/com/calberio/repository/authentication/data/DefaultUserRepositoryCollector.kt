/*
 * Flow collector that copies each ride-sharing user emission from a Store stream into the
 * repository's _legacyUser field.
 */
package com.calberio.repository.authentication.data

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.model.authentication.data.user.UserInfo
import kotlinx.coroutines.flow.FlowCollector

private class DefaultUserRepositoryCollector<T>(
    private val repository: DefaultUserRepository,
) : FlowCollector<StoreResponse<Option<UserInfo.RideSharing>>> {
    override suspend fun emit(value: StoreResponse<Option<UserInfo.RideSharing>>) {
        // Loading and error responses carry no data, so they reset _legacyUser to null, as does an
        // empty Option.
        repository._legacyUser = value.dataOrNull()?.orNull()
    }
}
