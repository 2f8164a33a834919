package com.calberio.authentication.ui.profile.edit

import android.content.Context
import android.text.InputType
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.ui.common.views.DateFormItem
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.model.authentication.data.user.UserInfo
import java.text.SimpleDateFormat

/**
 * The profile edit form, filled from the stored user.
 *
 * @param requiredFields the optional fields that the configuration makes required
 */
class EditProfileForm(
    requiredFields: List<AdditionalUserFields>,
    private val context: Context,
) {

    val email = FormItem(
        regex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"),
        minLength = R.string.error_invalid_email,
        line1 = R.string.prompt_email,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    )

    /** The phone is changed on its own screen (with a code); here it is only shown and sent back. */
    val phone = PhoneFormItem(required = false)

    val firstName = FormItem(line1 = R.string.firstname)

    val lastName = FormItem(line1 = R.string.lastname)

    /** The address is changed on its own screen; here it is only shown. */
    val address = FormItem()

    val birthdate = DateFormItem(required = requiredFields.contains(AdditionalUserFields.BIRTHDATE))

    /**
     * The birthdate comes as day-month-year, as the profile edit sends it; another form leaves the
     * date empty.
     */
    fun setProfile(user: UserInfo.Default) {
        email.data = user.email
        phone.data = user.phone.orEmpty()
        firstName.data = user.firstName
        lastName.data = user.lastName
        address.data = user.address?.getFormatted().orEmpty()
        birthdate.date = user.birthdate?.let {
            runCatching { SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getCurrentLocale(context)).parse(it) }.getOrNull()
        }
    }

    fun validate(): Boolean = listOf(email.validate(), phone.validate(), firstName.validate(), lastName.validate(), birthdate.validate()).all { it }
}
