package com.calberio.authentication.ui.common.views

import com.calberio.core.R
import java.util.Date

/**
 * A date field filled from a date picker.
 *
 * @param required whether a missing date fails validation
 */
class DateFormItem(private val required: Boolean) : FormItem(line1 = R.string.birthdate) {

    var date: Date? = null

    override fun validate(): Boolean {
        val error = if (required && date == null) R.string.error_field_required else 0
        hasError.set(error)
        return error == 0
    }
}
