/*
 * Contract for shared ticketing state: flows of user and service status, filter descriptors, and
 * operations that set the service state, refresh the status or user and check device eligibility.
 */
package com.calberio.android.eticketing.ui.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface TicketingStateDelegate {

    /**
     * Emit a stream of [UserStatus] value.
     */
    val userStatusFlow: Flow<UserStatus>

    fun setServiceState(status: EticketStatus)

    fun isDeviceEligible(context: Context): Boolean

    fun refreshStatus(loader: MutableLiveData<Boolean>?)

    val eticketStatusFlow: StateFlow<EticketStatus?>

    /**
     * Both parameters have defaults, so callers may refresh with no loader and a no-op error
     * callback.
     */
    fun refreshUser(loader: MutableLiveData<Boolean>? = null, error: () -> Unit = {})

    val filterDescriptors: LiveData<List<FilterDescriptor>>

    /**
     * The result is nullable, so callers must handle a missing id.
     */
    fun getUserId(): Int?
}
