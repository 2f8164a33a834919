/*
 * Drives a multi-step registration flow: a cursor into the delegated steps list moves forward when
 * the form validates the current step, and some steps run network work first. For the code steps
 * it requests or confirms a code by email or phone, depending on a mode read from resources. The
 * profile step requires three acceptance flags before it registers the user. Each request runs in
 * viewModelScope through task and reports loading through _loading. Failures are mapped to
 * messages by error type, and on success the cursor moves and the next step is emitted through
 * nextFlowEvent.
 */
package com.calberio.authentication.ui.register

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.common.views.RegistrationMessage
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.getSafeString
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class RegistrationViewModel(
        private val context: Context,
        private val delegate: RegistrationFlowDelegate,
        private val sendValidation: SendValidationCodeUseCase,
        private val validateCode: ConfirmValidationCodeUseCase,
        private val register: RegisterCredentialsUseCase,
        private val networkManager: AppNetworkManager,
        private val tagManager: SDKTagManager
) : BaseViewModel(), RegistrationFlowDelegate by delegate {
    //region API
    // initialize variable from configuration
    val mode: ValidationMode = context.run { ValidationMode.valueOf(resources.getString(R.string.validation_mode)) }
    /**
     * Builds the list from a resource string array. An entry that does not match an
     * AdditionalUserFields constant is logged and dropped by mapNotNull instead of failing
     * construction, so a misspelled entry simply disappears from the list.
     */
    val additionalFields: List<AdditionalUserFields> = context.resources.getTextArray(R.array.registration_fields).mapNotNull {
        try {
            AdditionalUserFields.valueOf(it.toString())
        } catch (e: Exception) {
            Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, Exception(e))
            null
        }
    }
    /**
     * Parsed the same way as additionalFields; this list is handed to the form, so it decides
     * which fields the form treats as required.
     */
    val requiredFields: List<AdditionalUserFields> = context.resources.getTextArray(R.array.required_registration_fields).mapNotNull {
        try {
            AdditionalUserFields.valueOf(it.toString())
        } catch (e: Exception) {
            Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, Exception(e))
            null
        }
    }

    // Init all form
    val form = RegisterUserForm(mode, context.resources, requiredFields)

    /**
     * CGU
     */
    var hasAcceptCGU = false
    /**
     * Computed on every read, so the network id and the stored preferences are looked up again
     * each time the link is requested.
     */
    val cguUrl: String get() = LocaleHelper.formatLinkWithNetworkIdAndLang(com.calberio.core.R.string.url_disclamer, networkManager.id, context.resources, PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * Privacy
     */
    var hasAcceptedPrivacy = !context.resources.getBoolean(com.calberio.core.R.bool.has_privacy)

    val privacyUrl: String get() = LocaleHelper.formatLinkWithNetworkIdAndLang(R.string.privacy_link, networkManager.id, context.resources, PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * Age verification
     */
    var hasConfirmedAge = !context.resources.getBoolean(com.`is`.android.R.bool.has_age_verification_on_register)


    /**
     * Label resource for the action button: register on the last step, next otherwise; e.g. with
     * four steps, index 3 gives register.
     */
    val buttonText: Int
        @StringRes get() = if (index == steps.size - 1) com.calberio.core.R.string.register else com.calberio.core.R.string.next

    /**
     * Position in steps. It starts at 0, initIndex sets it, and showNext increments it only while
     * a later step exists, so it never runs past the last step.
     */
    private var index = 0

    /**
     * Each value pairs the step to show with an optional message, wrapped in Event.
     */
    private val _nextFlowEvent = MutableLiveData<Event<Pair<RegistrationStep, RegistrationMessage?>>>()
    val nextFlowEvent: LiveData<Event<Pair<RegistrationStep, RegistrationMessage?>>> = _nextFlowEvent

    /**
     * Validates only the current step's fields, and does nothing more if validation fails.
     * VALIDATE and CODE start network calls that advance on success, PROFILE registers, and any
     * other step advances at once.
     */
    fun next() {
        hideError()
        val step = steps[index]
        if (form.validate(step)) {
            when (step) {
                RegistrationStep.VALIDATE -> {
                    tagManager.track(Events.CREATE_ACCOUNT_CONFIRM.value) {
                        mixpanel { }
                    }
                    requestValidationCode()
                }
                RegistrationStep.CODE -> {
                    tagManager.track(Events.CREATE_ACCOUNT_CODE.value) {
                        mixpanel { }
                    }
                    validate()
                }
                RegistrationStep.PROFILE -> {
                    // All three flags must be true. The privacy and age flags start true when
                    // their resource booleans are false, and in that case only the CGU flag must
                    // be set.
                    if (hasAcceptCGU && hasAcceptedPrivacy && hasConfirmedAge) {
                        tagManager.track(Events.CREATE_ACCOUNT_INFOS.value) {
                            mixpanel { }
                        }
                        doRegister()
                    } else {
                        setError(com.calberio.core.R.string.errorcgu)
                    }
                }
                else -> showNext()
            }
        }
    }

    /**
     * Prefills the form from a known user; returns null and changes nothing when registerUser is
     * null. A null phone becomes an empty string, which doRegister later sends as null.
     */
    fun initRegisterUserData(registerUser: RegisterUser?) = registerUser?.run {
        form.email.data = email
        form.firstName.data = firstName
        form.lastName.data = lastName
        form.phone.data = phone ?: ""
        form.password.data = password
    }

    /**
     * Jumps the cursor to the given step and resets loading and errors; a step not present in
     * steps falls back to the first one.
     */
    fun initIndex(step: RegistrationStep) {
        _loading.value = false
        hideError()
        index = steps.indexOf(step)
        if (index == -1) index = 0
    }

    /**
     * Requests a new code without advancing the cursor.
     */
    fun resendCode() {
        requestValidationCode(moveToNext = false)
    }

    fun updateBirthdate(time: Date) {
        form.birthdate.date = time
    }
    //endregion

    //region UseCase
    private fun requestValidationCode(moveToNext: Boolean = true) {
        // when covers ValidationMode's two constants without an else, so a new mode needs a branch
        // here.
        @StringRes val message = when (mode) {
            ValidationMode.EMAIL -> com.calberio.core.R.string.sending_email_code
            ValidationMode.PHONE -> com.calberio.core.R.string.sending_sms_code
        }
        setIsWorking(message)
        viewModelScope.task(loading = _loading) {
            request {
                // Sends to the email in EMAIL mode and to the phone in any other mode; validate
                // makes the same choice, so the code is checked against the address it was sent
                // to.
                sendValidation(mode, if (mode == ValidationMode.EMAIL) form.email.data else form.phone.data)
            }
            success {
                if (moveToNext) showNext()
            }
            error {
                handleErrorMessage(it.type)
            }
        }
    }

    private fun validate() {
        setIsWorking(com.calberio.core.R.string.process_check_code)
        viewModelScope.task(loading = _loading) {
            request {
                validateCode(mode, if (mode == ValidationMode.EMAIL) form.email.data else form.phone.data, form.code.data)
            }
            success {
                showNext()
            }
            error {
                handleErrorMessage(it.type)
            }
        }
    }

    private fun doRegister() {
        setIsWorking(com.calberio.core.R.string.attempt_register)
        viewModelScope.task(loading = _loading) {
            request {
                // A blank phone is sent as null. The birthdate, if set, goes through
                // LocaleHelper.attemptFormat with the pattern dd-MM-yyyy, e.g. 5 March 1990
                // becomes 05-03-1990.
                register(
                        form.email.data,
                        form.phone.data.takeIf { it.isNotEmpty() },
                        form.firstName.data,
                        form.lastName.data,
                        form.password.data,
                        form.birthdate.date?.run { LocaleHelper.attemptFormat(this, SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getCurrentLocale(context)), Locale.FRANCE) },
                        context.resources.getSafeString(R.string.login_provider)?.setNullIfBlank(),
                        context.resources.getSafeString(R.string.login_provider)?.setNullIfBlank(),
                        null
                )
            }
            success {
                tagManager.track(Events.CREATE_ACCOUNT_DONE.value) {
                    mixpanel { }
                }
                // Emits FINISH directly instead of through showNext, so index is left unchanged.
                _nextFlowEvent.postValue(Event(RegistrationStep.FINISH to null))
            }
            error {
                handleErrorMessage(it.type)
            }
        }
    }
    //endregion

    //region Utils

    private fun handleErrorMessage(type: String?) {
        // Maps the error type from the failed request to a message; null or any unlisted type
        // falls back to the generic authentication error.
        when (type) {
            "PHONE_INVALID" -> setError(com.calberio.core.R.string.user_phone_validation_phone_error)
            "EMAIL_INVALID" -> setError(com.calberio.core.R.string.error_invalid_email)
            "PHONE_ALREADY_USED" -> setError(com.calberio.core.R.string.user_phone_validation_phone_already_used)
            "EMAIL_ALREADY_USED" -> setError(com.calberio.core.R.string.user_email_validation_error)
            "INVALID_CODE" -> setError(com.calberio.core.R.string.invalid_code)
            else -> setError(R.string.authentication_generic_error)
        }
    }

    /**
     * Pre-increments index before reading, so the emitted step is the one after the current one;
     * on the last step nothing is emitted and index stays put.
     */
    private fun showNext(message: RegistrationMessage? = null) {
        if (index < steps.size - 1) _nextFlowEvent.value = Event(steps[++index] to message)
    }
    //endregion
}
