package com.calberio.authentication.ui.profile.phone

import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.calberio.core.R

/**
 * The phone change form: the new number, then the code sent to it.
 */
class ChangePhoneForm {

    val phone = PhoneFormItem()

    val code = FormItem(errorMessage = R.string.invalid_code, line1 = R.string.code)

    private var step = ChangePhoneStep.VALIDATE

    fun setStep(step: ChangePhoneStep) {
        this.step = step
    }

    fun validate(): Boolean = when (step) {
        ChangePhoneStep.VALIDATE -> phone.validate()
        ChangePhoneStep.CODE -> phone.validate() && code.validate()
    }

    /** The code is only sent once the step asks for it. */
    fun toRequest(): ChangePhoneFormRequest =
        ChangePhoneFormRequest(phone = phone.data, code = code.data.takeIf { step == ChangePhoneStep.CODE })

    data class ChangePhoneFormRequest(val phone: String, val code: String?)
}
