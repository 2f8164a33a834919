/*
 * Holds the single field of a password reset: the new password, checked against the regex from
 * resources.
 */
package com.calberio.authentication.ui.password

import android.content.res.Resources
import android.text.InputType
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.core.R

/**
 * The new password of a password reset.
 */
class ResetPasswordForm(res: Resources) {

    /**
     * `minLength` takes a message string resource here, not a count.
     */
    val password = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        minLength = R.string.signup_password_min_char_error,
        line1 = R.string.prompt_set_password,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    )

    /**
     * The form is valid exactly when its one field is.
     */
    fun validate(): Boolean = password.validate()
}
