/*
 * Holds the loading flag, the working text and the error message as LiveData that screens observe,
 * while only the view model can write them.
 */
package com.calberio.authentication.ui.common

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.authentication.R

/**
 * The state that every authentication screen shows: loading, the text of the work in progress and the error.
 */
abstract class BaseViewModel : ViewModel() {

    protected val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _workingText = MutableLiveData<Int>(R.string.authentication_login_waiting)
    val workingText: LiveData<Int> get() = _workingText

    /**
     * Null means no error; AuthenticationBaseFragment shows a dialog for each non-null value and
     * calls hideError when OK is pressed.
     */
    private val _errorMessage = MutableLiveData<AuthenticationError?>()
    val errorMessage: LiveData<AuthenticationError?> get() = _errorMessage

    fun setError(@StringRes message: Int) {
        _errorMessage.value = AuthenticationError(message)
    }

    fun hideError() {
        _errorMessage.value = null
    }

    /**
     * Changes only the text; the loading flag is set separately through _loading.
     */
    fun setIsWorking(@StringRes text: Int) {
        _workingText.value = text
    }
}
