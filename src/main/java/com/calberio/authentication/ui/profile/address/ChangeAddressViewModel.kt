package com.calberio.authentication.ui.profile.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event

class ChangeAddressViewModel(
    private val changeAddress: ChangeAddressUseCase,
    private val publicProfile: GetUserUseCase
) : BaseViewModel() {

    val form = ChangeAddressForm()

    private val _addressChangedEvent = MutableLiveData<Event<Unit>>()
    val addressChangedEvent: LiveData<Event<Unit>>
        get() = _addressChangedEvent

    init {
        fetchProfile()
    }

    private fun fetchProfile() {
        viewModelScope.task<UserInfo.Default> {
            request { publicProfile() }
            success { form.currentAddress = it.address }
            error { setError(R.string.authentication_generic_error) }
        }
    }

    fun change() {
        // Stops before any request when the form is invalid, so no loading state or error is set
        // in that case.
        if (!form.validate()) { return }

        // Only this submission passes the shared loading LiveData; the initial profile fetch runs
        // without it.
        viewModelScope.task<Unit>(loading = _loading) {
            request {
                // The address, postal code and city come from the form; the second and fifth
                // arguments are always null.
                changeAddress(
                    UserAdress(
                        form.getAddress().data,
                        null,
                        form.getPostalCode().data,
                        form.getCity().data,
                        null
                    )
                )
            }
            // A fresh Event is posted on every successful change, including repeated ones.
            success { _addressChangedEvent.value = Event(Unit) }
            // A failed change posts a different error message from a failed profile load.
            error { setError(R.string.error_invalid_address) }
        }
    }
}
