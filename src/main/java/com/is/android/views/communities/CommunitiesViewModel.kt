package com.`is`.android.views.communities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.fresh
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.communities.Community
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The communities with the ride-sharing user: each community row knows whether the user belongs
 * to it. Joining (open communities, no code) and leaving go through the user repository, which
 * keeps the user's community; the user is read again after each of them.
 */
class CommunitiesViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val communities = MutableStateFlow<List<Community>>(emptyList())
    private val user = MutableStateFlow<UserInfo.RideSharing?>(null)

    val models: Flow<List<CommunityModel>> =
        combine(communities, user) { list, rideSharing -> list.map { CommunityModel(it, rideSharing) } }

    /** Null until the user is read, or when nobody is logged in. */
    val ridesharingUser: UserInfo.RideSharing?
        get() = user.value

    init {
        viewModelScope.launch { refreshUser() }
    }

    fun setCommunities(list: List<Community>) {
        communities.value = list
    }

    fun performCommunityAction(
        action: CommunityMVP.Action,
        community: Community,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        viewModelScope.launch {
            val email = user.value?.email.orEmpty()
            val result = when (action) {
                CommunityMVP.Action.JOIN -> userRepository.joinCommunity(email, community.id, "")
                CommunityMVP.Action.LEAVE -> userRepository.leaveCommunity(email, community.id)
            }
            when (result) {
                is Result.Success -> {
                    refreshUser()
                    onSuccess()
                }
                is Result.Error -> onError(result.exception)
            }
        }
    }

    private suspend fun refreshUser() {
        user.value = runCatching { userRepository.getUserRideSharing().fresh(Unit).orNull() }.getOrNull()
    }
}
