package com.calberio.authentication.ui.register

import android.content.res.Resources
import android.text.InputType
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.ui.common.views.DateFormItem
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.R

/**
 * The account creation form; each registration step validates its own fields.
 *
 * @param mode where the validation code is sent: the email or the phone, which that step asks for
 * @param requiredFields the optional fields that the configuration makes required
 */
class RegisterUserForm(
    private val mode: ValidationMode,
    res: Resources,
    requiredFields: List<AdditionalUserFields>,
) {

    val email = FormItem(
        regex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"),
        minLength = R.string.error_invalid_email,
        line1 = R.string.prompt_email,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    )

    /** Asked at the validation step in phone mode; otherwise it stays empty and is not sent. */
    val phone = PhoneFormItem()

    val code = FormItem(errorMessage = R.string.invalid_code, line1 = R.string.code)

    val password = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        minLength = R.string.signup_password_min_char_error,
        line1 = R.string.prompt_set_password,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    )

    val confirmPassword = FormItem(
        line1 = R.string.confirm_password,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    )

    val firstName = FormItem(line1 = R.string.firstname)

    val lastName = FormItem(line1 = R.string.lastname)

    val birthdate = DateFormItem(required = requiredFields.contains(AdditionalUserFields.BIRTHDATE))

    /** The hint of the code step: where the code was sent. */
    val media: Int
        get() = when (mode) {
            ValidationMode.EMAIL -> R.string.description_email_validate_code
            ValidationMode.PHONE -> R.string.description_phone_validate_code
        }

    fun validate(step: RegistrationStep): Boolean = when (step) {
        RegistrationStep.VALIDATE -> when (mode) {
            ValidationMode.EMAIL -> email.validate()
            ValidationMode.PHONE -> phone.validate()
        }
        RegistrationStep.CODE -> code.validate()
        RegistrationStep.CREDENTIALS -> validatePasswords()
        RegistrationStep.PROFILE -> listOf(firstName.validate(), lastName.validate(), birthdate.validate()).all { it }
        RegistrationStep.FINISH -> true
    }

    /** The confirmation must repeat the password; a mismatch is shown on the confirmation. */
    private fun validatePasswords(): Boolean {
        if (!password.validate()) return false
        return (password.data == confirmPassword.data).also {
            confirmPassword.hasError.set(if (it) 0 else R.string.signup_password_confirm_different)
        }
    }
}
