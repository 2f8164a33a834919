/*
 * Holds the three password fields of a change-password form and decides whether they can be
 * submitted. The new and confirm fields both use the password regex read from resources. All three
 * share the minimum-length message. New and confirm must also be equal.
 */
package com.calberio.authentication.ui.profile.password

import android.content.res.Resources
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.core.R

class ChangePasswordForm(res: Resources) {

    val oldPassword: FormItem = FormItem(
        minLength = R.string.signup_password_min_char_error,
        line1 = R.string.old_password
    )

    val newPassword: FormItem = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        minLength = R.string.signup_password_min_char_error,
        line1 = R.string.password_data_error
    )

    val confirmPassword: FormItem = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        minLength = R.string.signup_password_min_char_error,
        line1 = R.string.confirm_new_password
    )

    fun validate(): Boolean {
        // The && chain stops at the first failing field, so later fields are not validated in that
        // call.
        if (oldPassword.validate() && newPassword.validate() && confirmPassword.validate()) {
            return (newPassword.data == confirmPassword.data).also {
                // A mismatch is reported on the confirm field only, and the form returns false.
                if (!it) confirmPassword.hasError.set(R.string.signup_password_confirm_different)
            }
        }
        return false
    }
}
