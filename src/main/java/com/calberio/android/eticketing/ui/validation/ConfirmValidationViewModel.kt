/*
 * Exposes every ValidationDelegate member through this view model by Kotlin delegation, and adds
 * one call that runs performValidation in a coroutine tied to viewModelScope.
 */
package com.calberio.android.eticketing.ui.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import kotlinx.coroutines.launch

class ConfirmValidationViewModel(validationDelegate: ValidationDelegate) : ViewModel(),
    ValidationDelegate by validationDelegate {
    fun doValidate() {
        viewModelScope.launch {
            performValidation("", false)
        }
    }
}
