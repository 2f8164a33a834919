package com.calberio.authentication.ui.common

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calberio.authentication.ui.common.views.FormItem
import com.google.android.material.textfield.TextInputLayout
import coil.load

/**
 * Binding adapters of the authentication layouts: field errors and hints given as string
 * resources (0: none), the screen's error text and the input type of a field.
 */
object AuthenticationBindingAdaptor {

    @JvmStatic
    fun setErrorMessage(layout: TextInputLayout, message: Int) {
        layout.error = if (message != 0) layout.context.getString(message) else null
        layout.isErrorEnabled = message != 0
    }

    @JvmStatic
    fun setHint(layout: TextInputLayout, hint: Int) {
        if (hint != 0) layout.hint = layout.context.getString(hint)
    }

    /** Shows the screen's error under the form, or hides the text when there is none. */
    @JvmStatic
    fun setInputMode(view: TextView, error: AuthenticationError?) {
        if (error != null) view.setText(error.message)
        view.visibility = if (error != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setInputMode(view: EditText, item: FormItem?) {
        if (item != null) view.inputType = item.inputType
    }

    /** The profile's photo from its address; nothing is loaded when there is none. */
    @JvmStatic
    fun setUserImage(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) view.load(url)
    }
}
