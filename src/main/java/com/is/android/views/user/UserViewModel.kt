/*
 * Publishes the user's unread notification count as LiveData. The count is fetched once, when the
 * view model is created, through the use case with the cache allowed. Only a successful result is
 * written. notificationCount therefore has no value until that first success, and nothing in this
 * class fetches it again.
 */
package com.`is`.android.views.user

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.ClearUserDataUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.user.datasource.UserManager
import kotlinx.coroutines.launch

/**
 * The signed-in user as the activity's screens share it: for now, the count of unread
 * notifications shown on the notifications entries.
 */
class UserViewModel(
    application: Application,
    private val sharedPreferences: SharedPreferences,
    private val userManager: UserManager?,
    private val getUnreadNotificationCountUseCase: GetUnreadNotificationCountUseCase,
    private val alertManager: AlertingManager,
    private val getUserUseCase: GetUserUseCase?,
    private val clearUserDataUseCase: ClearUserDataUseCase?
) : AndroidViewModel(application) {

    /**
     * Only the init block writes this.
     */
    private val _notificationCount = MutableLiveData<Int>()
    /**
     * A read-only view, so screens can observe the count but cannot set it.
     */
    val notificationCount: LiveData<Int> get() = _notificationCount

    init {
        // Tied to viewModelScope, so the fetch is cancelled if the view model is cleared before
        // the fetch ends.
        viewModelScope.launch {
            // A failed request leaves the last count in place.
            val result = getUnreadNotificationCountUseCase(withCache = true)
            // Any other result is dropped here, with no error signal.
            if (result is Result.Success) {
                _notificationCount.value = result.data
            }
        }
    }
}
