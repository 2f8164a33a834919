/*
 * Loads the ticketing profiles a user can choose from, publishes them through a state flow, and
 * saves the one picked. loadProfiles fills the state on success, or passes an error to
 * processServerError with a retry and a handler that records the message. onStatusChanged reloads
 * once the eticket service reports it is up. saveCurrentSelectedProfile looks its id up in the
 * loaded list, so it only acts after a successful load, and it signals the screen through
 * profileSelected.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ChooseTicketingProfileViewModel(
    private val getProfiles: GetTicketingProfileListUseCase,
    private val saveProfile: ChooseNewProfileUseCase,
    stateDelegate: TicketingStateDelegate,
) : TicketingBaseViewModel(stateDelegate) {

    val state = MutableStateFlow(ChooseTicketingProfileState())
    val profileSelected = MutableLiveData<Event<Unit>>()

    init {
        initBase()
    }

    fun loadProfiles(refreshing: Boolean = false) {
        viewModelScope.launch {
            // The spinner shows only on a first, non-pull load with nothing listed yet; the
            // previous list is kept while reloading and any previous error is cleared.
            state.value = state.value.copy(
                loading = refreshing.not() && state.value.profiles.isEmpty(),
                refreshing = refreshing,
                error = null,
            )
            val res = getProfiles.invoke()
            when (res) {
                is Result.Success -> {
                    // A success replaces the whole state, so loading, refreshing and error all
                    // fall back to their defaults.
                    state.value = ChooseTicketingProfileState(
                        profiles = res.data,
                    )
                }
                is Result.Error -> {
                    processServerError(
                        res,
                        retry = {
                            loadProfiles()
                        },
                        handler = {
                            state.value = state.value.copy(loading = false, refreshing = false, error = it)
                        }
                    )
                }
            }
        }
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // A null status fails this check and is treated as not up.
        if (eticketStatus?.isUp() == true) {
            // Retry
            loadProfiles()
        } else {
            // Passes whether a list is already loaded, so a down service can be handled
            // differently when profiles are on screen.
            setServiceDown(state.value.profiles.isNotEmpty())
        }
    }

    fun saveCurrentSelectedProfile(id: Long) {
        // An id that is not in the current list does nothing, and no event is sent.
        state.value.profiles.firstOrNull { it.id == id }?.let { selectedProfile ->
            viewModelScope.launch {
                // Any result other than Error counts as saved; on Error no event is sent.
                if (saveProfile(selectedProfile) !is Result.Error) {
                    profileSelected.postValue(Event(Unit))
                }
            }
        }
    }

    data class ChooseTicketingProfileState(
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val profiles: List<TicketingProfileChooseItem> = emptyList(),
        val error: EticketMessage? = null,
    )
}
