package com.calberio.authentication.ui.login

import android.text.InputType
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.core.R

/**
 * The sign-in form: the account's email (or phone) and its password.
 */
class LoginUserForm {

    val username = FormItem(
        line1 = R.string.prompt_emailOrTel,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    )

    val password = FormItem(
        line1 = R.string.prompt_password,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    )

    /** Both fields show their error, so the user sees every empty field at once. */
    fun validate(): Boolean {
        val usernameValid = username.validate()
        val passwordValid = password.validate()
        return usernameValid && passwordValid
    }
}
