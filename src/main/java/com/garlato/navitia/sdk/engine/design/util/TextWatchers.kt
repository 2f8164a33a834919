package com.garlato.navitia.sdk.engine.design.util

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands the new text to [afterTextChanged] after each change.
 */
fun afterTextChangedWatcher(afterTextChanged: (String) -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged(s?.toString().orEmpty())
    }
}
