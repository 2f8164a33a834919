/*
 * Holds the IBAN form as one immutable Iban value that is replaced by a copy on each field update
 * and then re-checked by validate, which emits whether the form can be submitted. sendIban hands
 * the current value to the use case inside a task that drives the loading flag and posts either a
 * saved or an error event.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.payment.SendIbanUseCase
import com.calberio.model.payment.Iban
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.sdk.result.Event
import java.util.Locale

class InputIbanViewModel(
    private val sendIbanUseCase: SendIbanUseCase,
) : ViewModel() {

    /**
     * The starting value already has a non-blank iban field, so until updateIban replaces it, that
     * field counts as filled in validate.
     */
    private var iban: Iban? = Iban("iban", status = PaymentDocumentStatus.EMPTY)

    private val _loading = MutableLiveData<Boolean>()
    private val _enableValidation = MutableLiveData<Event<Boolean>>()
    private val _savedIban = MutableLiveData<Event<Unit>>()
    private val _error = MutableLiveData<Event<Unit>>()

    val loading: LiveData<Boolean> get() = _loading
    val enableValidation: LiveData<Event<Boolean>> get() = _enableValidation
    val savedIban: LiveData<Event<Unit>> get() = _savedIban
    val error: LiveData<Event<Unit>> get() = _error

    // Looks up the ISO code whose display name matches the given country name
    private fun getCountryCode(countryName: String?): String? {
        val locales: Array<String> = Locale.getISOCountries()
        for (countryCode in locales) {
            val locale = Locale("", countryCode)
            // Matching uses the display name in the device's default locale, so a name shown in
            // another language finds no code and returns null.
            if (locale.displayCountry == countryName) {
                return countryCode
            }
        }
        return null
    }

    fun sendIban() {
        // With a null iban nothing is sent and loading is not touched.
        iban?.let {
            viewModelScope.task(loading = _loading) {
                request {
                    sendIbanUseCase.invoke(it)
                }
                success {
                    _savedIban.postValue(Event(Unit))
                }
                error {
                    _error.postValue(Event(Unit))
                }
            }
        }
    }

    fun updateIban(iban: String?) {
        this.iban = this.iban?.copy(iban = iban)
        validate()
    }

    fun updateAddress(address: String?) {
        this.iban = this.iban?.copy(address = address)
        validate()
    }

    fun updatePostCode(postCode: String?) {
        this.iban = this.iban?.copy(postCode = postCode)
        validate()
    }

    fun updateCity(city: String?) {
        this.iban = this.iban?.copy(city = city)
        validate()
    }

    fun updateCountry(country: String?) {
        val countryCode = getCountryCode(country)
        // An unmatched country name keeps the previous country code instead of clearing it.
        countryCode?.let {
            this.iban = this.iban?.copy(countryCode = countryCode)
        }
        validate()
    }

    fun validate() {
        iban?.let {
            val emptiesField = listOf(
                it.iban,
                it.address,
                it.postCode,
                it.city,
                it.countryCode,
            ).filter { field -> field.isNullOrBlank() }
            // Uses setValue rather than postValue, so validate must run on the main thread; it
            // yields true only when all five fields are non-blank.
            _enableValidation.value = Event(emptiesField.isEmpty())
        } ?: run { _enableValidation.value = Event(false) }
    }
}
