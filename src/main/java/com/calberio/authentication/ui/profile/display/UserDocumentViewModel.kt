/*
 * Exposes a user's document status and document upload results to observers as LiveData. Each
 * public method launches a task in viewModelScope that runs one use case, then writes to a private
 * MutableLiveData behind a read-only property. Fetch and upload share one error stream, so
 * observers cannot tell which call failed.
 */
package com.calberio.authentication.ui.profile.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.sdk.result.Event
import okhttp3.MultipartBody

class UserDocumentViewModel(
    private val getDocumentStatus: GetUserDocumentStatusUseCase,
    private val uploadDocument: UploadUserDocumentUseCase
) : ViewModel() {
    /**
     * Unset until the first fetch succeeds; a failed fetch keeps the previous status.
     */
    private val _userDocumentStatus = MutableLiveData<UserDocumentStatus>()
    private val _onError = MutableLiveData<Event<Unit>>()
    private val _onUploadSuccess = MutableLiveData<Event<Unit>>()

    fun fetchUserDocumentStatus() {
        viewModelScope.task<UserDocumentStatus> {
            request {
                getDocumentStatus()
            }

            success {
                _userDocumentStatus.value = it
            }

            error {
                _onError.value = Event(Unit)
            }
        }
    }

    val onError: LiveData<Event<Unit>>
        get() = _onError

    val onUploadSuccess: LiveData<Event<Unit>>
        get() = _onUploadSuccess

    val userDocumentStatus: LiveData<UserDocumentStatus>
        get() = _userDocumentStatus

    /**
     * The part goes to the use case unchanged, so the caller must build it.
     */
    fun uploadUserDocument(payload: MultipartBody.Part) {
        viewModelScope.task<Unit> {
            request {
                uploadDocument(payload)
            }

            success {
                // A successful upload does not refresh userDocumentStatus; call
                // fetchUserDocumentStatus again to see the new status.
                _onUploadSuccess.value = Event(Unit)
            }

            error {
                _onError.value = Event(Unit)
            }
        }
    }
}
