/*
 * Backs a user profile screen by exposing the signed-in user, profile cards and one-shot events to
 * observers. Deleting the account and logging out run as tasks that drive the shared `_loading`
 * state and report back through `Event` LiveData. Feature checks read options from the current
 * network. `collectProfileCards` must be called to start loading cards, which are gathered into a
 * sorted list that is republished after every emission.
 */
package com.calberio.authentication.ui.profile.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.log.Timber
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UserProfileViewModel(
    private val getNetworkManager: AppNetworkManager,
    getUser: GetUserUseCase,
    private val logOut: LogOutUserUseCase,
    private val deleteAccount: DeleteAccountUseCase,
    private val getAllProfiles: GetProfilesUseCase,
    private val delegates: List<ProfileCardDelegate>,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseViewModel() {
    /**
     * Null users are filtered out, so observers only ever receive a `UserInfo.Default`.
     */
    val profile: LiveData<UserInfo.Default> = getUser()
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    val accountDeletedEvent: LiveData<Event<Unit>>
        get() = _accountDeletedEvent

    val profileCards: LiveData<List<ProfileCard>>
        get() = _profileCards

    val showErrorEvent: LiveData<Event<String>>
        get() = _showErrorEvent

    val logOutEvent: LiveData<Event<Unit>>
        get() = _logOutEvent


    private val _logOutEvent = MutableLiveData<Event<Unit>>()

    private val _showErrorEvent = MutableLiveData<Event<String>>()
    private val _accountDeletedEvent = MutableLiveData<Event<Unit>>()
    private val _profileCards = MutableLiveData<List<ProfileCard>>()

    /**
     * Holds the cards collected so far and is rebuilt on each emission so that each new card is
     * merged with the earlier ones.
     */
    private val profileCardsList = ArrayList<ProfileCard>()

    fun delete() {
        viewModelScope.task(loading = _loading) {
            request { deleteAccount() }
            success { _accountDeletedEvent.value = Event(Unit) }

            error { _showErrorEvent.value = Event(it.localizedMessage) }
        }
    }

    fun getProfileDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> {
        // Each provider may return several adapter delegates, which are flattened in the order the
        // providers are listed.
        return delegates.map { it.getCustomDelegates(fragment) }.flatten()
    }

    /**
     * Returns true only if an option with this id is an `IntOption` whose value is 1; a missing
     * option or one of another type gives false.
     */
    fun hasLoyaltyPoints(): Boolean = getNetworkManager.network.options.any {
        it.id == "ENABLE_LOYALTY_POINTS" && it is AppNetwork.Option.IntOption && it.value == 1
    }

    /**
     * A missing `DISABLE_WALLET` option also gives false, so the wallet counts as present only
     * when the option is explicitly set to 0.
     */
    fun hasWallet(): Boolean = getNetworkManager.network.options.any {
        it.id == "DISABLE_WALLET" && it is AppNetwork.Option.IntOption && it.value == 0
    }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.task(loading = _loading) {
            request { logOut() }
            success {
                _logOutEvent.value = Event(Unit)
                onSuccess()
            }

            // The logout event fires even on failure, but `onSuccess` is not called.
            error {
                Timber.e(it.exception)
                _logOutEvent.value = Event(Unit)
            }
        }
    }

    fun collectProfileCards() {
        getAllProfiles()
            .onStart {
                // Each new collection starts from an empty list rather than adding to cards from
                // an earlier run.
                profileCardsList.clear()
            }
            .onEach { profileCard ->
                val currentProfileCards = mutableListOf<ProfileCard>().apply {
                    // Existing cards are copied, the new card is appended and the list is sorted
                    // by `order`. For example, existing orders [1, 3] plus a new card with order 2
                    // give [1, 2, 3].
                    addAll(profileCardsList.map { it.profileCopy() })
                    add(profileCard)
                    if (this.size > 1) {
                        this.sortBy { it.order }
                    }
                }
                profileCardsList.apply {
                    clear()
                    addAll(currentProfileCards)
                }
                // `postValue` is used because `flowOn` moves this step onto the io dispatcher, off
                // the main thread.
                _profileCards.postValue(currentProfileCards)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }
}
