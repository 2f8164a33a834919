package com.calberio.authentication.ui.common.views

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.calberio.core.R

/**
 * A phone number field: the country picked in a list (its dialing code) and the number typed.
 *
 * @param required whether an empty number fails validation
 */
class PhoneFormItem(private val required: Boolean = true) {
    val country = ObservableField(CountryCode.FRANCE)
    val number = ObservableField("")
    val hasError = ObservableInt(0)

    /**
     * The number with the country's dialing code, empty while no number is typed. Setting a number
     * that starts with a known dialing code picks that country.
     */
    var data: String
        get() {
            val typed = number.get().orEmpty().trim().removePrefix("0")
            return if (typed.isEmpty()) "" else country.get()!!.code + typed
        }
        set(value) {
            val code = CountryCode.values().sortedByDescending { it.code.length }.firstOrNull { value.startsWith(it.code) }
            if (code != null) {
                country.set(code)
                number.set(value.removePrefix(code.code))
            } else {
                number.set(value)
            }
        }

    fun validate(): Boolean {
        val typed = number.get().orEmpty().trim()
        val error = when {
            typed.isEmpty() -> if (required) R.string.error_field_required else 0
            !typed.matches(Regex("[0-9 ]{6,15}")) -> R.string.user_phone_validation_phone_error
            else -> 0
        }
        hasError.set(error)
        return error == 0
    }
}
