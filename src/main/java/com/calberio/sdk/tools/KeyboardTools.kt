package com.calberio.sdk.tools

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner

/**
 * Shows and hides the soft keyboard for a field of the screen that owns it (an activity or a fragment).
 */
class KeyboardTools(private val owner: LifecycleOwner?) {

    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the soft keyboard shown for the view; a null view (nothing focused) does nothing.
     */
    fun hideKeyboard(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * Hides the soft keyboard of the activity's focused view, if it shows.
         */
        fun hideKeyboard(activity: Activity?) {
            if (activity == null) return
            val view = activity.currentFocus ?: activity.window?.decorView ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
