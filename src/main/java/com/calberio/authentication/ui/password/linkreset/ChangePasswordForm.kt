package com.calberio.authentication.ui.password.linkreset

import android.text.InputType
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.core.R

/**
 * The reset link request: the account's email, to which the link is sent.
 */
class ChangePasswordForm {

    val email = FormItem(
        regex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"),
        minLength = R.string.error_invalid_email,
        line1 = R.string.prompt_email,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    )

    fun validate(): Boolean = email.validate()

    fun toRequest(): String = email.data
}
