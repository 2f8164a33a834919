package com.calberio.authentication.ui.profile.documents

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.FileUtils
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.payment.SendProofUseCase
import com.calberio.log.Timber
import com.calberio.model.payment.PaymentDocumentType
import com.calberio.sdk.result.Event
import java.io.File
import java.io.IOException

class AddIdentityProofViewModel(
    private val sendProofUseCase: SendProofUseCase,
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * Compared directly with the value returned by FileUtils.getSize, so it must be in the same
     * unit as that result.
     */
    private val maximumFileSize = 7

    /**
     * Runs on every front or back selection, so after one oversized pick a later valid pick still
     * enables validation.
     */
    private fun checkSize(uri: Uri) {
        if (FileUtils.getSize(applicationContext, uri) > maximumFileSize) {
            _errorFileTooLarge.postValue(Event(Unit))
        } else {
            _enableValidation.postValue(Event(Unit))

        }
    }

    private val _errorFileTooLarge = MutableLiveData<Event<Unit>>()
    val errorFileTooLarge: LiveData<Event<Unit>> = _errorFileTooLarge

    private val _enableValidation = MutableLiveData<Event<Unit>>()
    val enableValidation: LiveData<Event<Unit>> = _enableValidation

    private val _proofSent = MutableLiveData<Event<Unit>>()
    val proofSent: LiveData<Event<Unit>> = _proofSent

    private val _error = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private var frontUri: Uri? = null
    private var backUri: Uri? = null

    // Copies each selected document to storage; files over the size limit are reported and left out
    private fun writeToFile(files: List<Uri?>, context: Context): List<File> {
        val body = mutableListOf<File>()
        // Sides not chosen yet are null and dropped, so a send can carry one file or none.
        files.filterNotNull().forEach {
            try {
                // The copy is made before the size check, so an oversized document is still copied
                // but not sent.
                val file = FileUtils.saveFileIntoExternalStorageByUri(context, it)
                if (FileUtils.getSize(context, it) > maximumFileSize) {
                    _errorFileTooLarge.postValue(Event(Unit))
                } else {
                    body.add(file)
                }
            } catch (e: Exception) {
                // A document that fails to copy is only logged and left out, which stops the
                // request below.
                Timber.w(e)
            }

        }
        return body
    }


    fun sendProof(context: Context) {
        viewModelScope.task(loading = _loading) {
            request {
                // Front comes before back in the list, and that order is kept in the body passed
                // to the use case. A chosen side left out of the body fails the send.
                val chosen = listOfNotNull(frontUri, backUri)
                val body = writeToFile(chosen, context)
                if (body.size < chosen.size) Result.Error(IOException("A document was left out"))
                else sendProofUseCase(PaymentDocumentType.IDENTITY_PROOF, body)
            }
            success {
                _proofSent.postValue(Event(Unit))
            }
            error {
                _error.postValue(Event(Unit))
            }
        }
    }

    fun setFrontProof(uri: Uri) {
        frontUri = uri
        checkSize(uri)
    }

    fun setBackProof(uri: Uri) {
        backUri = uri
        checkSize(uri)
    }
}
