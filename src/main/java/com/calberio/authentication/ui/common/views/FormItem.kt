package com.calberio.authentication.ui.common.views

import android.text.InputType
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.calberio.core.R

/**
 * One field of an authentication form, bound two-way to its input: content is what the user typed,
 * hasError the message shown under the field (0: none).
 *
 * @param regex the pattern a filled field must match, if any
 * @param minLength the message shown when the field does not match regex
 * @param line1 the field's label, also its hint unless one is given
 * @param errorMessage the message shown when the field is left empty
 */
open class FormItem(
    private val regex: Regex? = null,
    @StringRes private val minLength: Int = 0,
    @StringRes val line1: Int = 0,
    @StringRes private val errorMessage: Int = R.string.error_field_required,
    @StringRes val hint: Int = line1,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
) {
    val content = ObservableField("")
    val hasError = ObservableInt(0)

    /** The typed text without its surrounding blanks. */
    var data: String
        get() = content.get().orEmpty().trim()
        set(value) {
            content.set(value)
        }

    /**
     * Shows the field's error, or clears it; true when the field is filled and matches regex.
     */
    open fun validate(): Boolean {
        val error = when {
            data.isEmpty() -> errorMessage
            regex != null && !regex.matches(data) -> if (minLength != 0) minLength else errorMessage
            else -> 0
        }
        hasError.set(error)
        return error == 0
    }
}
