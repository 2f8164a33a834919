/*
 * Exposes a user's payment documents and a loading flag to the UI as LiveData. Collection of the
 * documents flow starts at construction. Loading turns true on the loading state, and each batch
 * of PaymentDocument is converted to UserDocument, dropping items that fail. Loading turns false
 * after data or an error. deleteIban runs the delete use case as a task in the same scope.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.data.profile.toUserDocument
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.log.Timber
import com.calberio.model.payment.PaymentDocument
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onError
import com.`is`.android.sharedextensions.onLoading
import kotlinx.coroutines.flow.launchIn

class UserProfileDocumentViewModel(
    private val getDocuments: GetDocumentsUseCase,
    private val deleteIban: DeleteIbanUseCase,
) : ViewModel() {

    private val _ibanDeleted = MutableLiveData<Event<Unit>>()
    private val ibanDeleted: LiveData<Event<Unit>> = _ibanDeleted

    private val _loading = MutableLiveData<Boolean>()
    /**
     * Turns true on the loading state and false after the first data or error that follows.
     */
    val loading: LiveData<Boolean> get() = _loading

    private val _documents = MutableLiveData<List<UserDocument>>()

    /**
     * Documents
     */
    val documents: LiveData<List<UserDocument>> get() = _documents

    /**
     * The flow is launched in viewModelScope, so collection stops when the ViewModel is cleared;
     * postValue allows emissions from any thread.
     */
    init {
        getDocuments()
            .onLoading { _loading.postValue(true) }
            .onEachData { paymentDocuments ->
                _documents.postValue(
                    paymentDocuments.mapNotNull { document ->
                        // Documents that cannot be converted are logged and skipped
                        try {
                            document.toUserDocument()
                        } catch (e: Exception) {
                            // Logs the declared type name, falling back to "Unknown" if simpleName
                            // is null.
                            val simpleName = PaymentDocument::class.simpleName ?: "Unknown"
                            Timber.e(e, "Unable to convert %s: %s", simpleName, document)
                            null
                        }
                    }
                )
                // Posted after the documents list, on every data emission.
                _loading.postValue(false)
            }
            .onError { _loading.postValue(false) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs the delete in viewModelScope, so it is cancelled if the ViewModel is cleared.
     */
    fun deleteIban(ibanId: String) {
        viewModelScope.task {
            request {
                deleteIban.invoke(ibanId)
            }
            success {

            }
            error {

            }
        }
    }

}
