/*
 * Suspends the caller while a modal dialog asks for a name in a prefilled text field. The two
 * extension functions only choose the context, scope and activity and pass a fixed title. The
 * dialog is built on the main thread in the given scope. Its buttons resume the caller with
 * Success holding the typed text, or with Error on cancel.
 */
package com.calberio.core.ui

import android.content.Context
import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.design.tools.alert
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.tryResume

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This uses the view lifecycle scope, so it must be called while the fragment has a view.
 */
suspend fun Fragment.askFavoriteNameDialog(initialTitle: String) =
    askFavoriteNameDialog(R.string.dialog_name_favorite_title, initialTitle, requireContext(), viewLifecycleOwner.lifecycleScope, requireActivity())

suspend fun FragmentActivity.askFavoriteNameDialog(initialTitle: String) =
    askFavoriteNameDialog(R.string.dialog_name_favorite_title, initialTitle, this, lifecycleScope, this)

suspend fun askFavoriteNameDialog(
    @StringRes title: Int,
    initialTitle: String,
    context: Context,
    lifecycleScope: CoroutineScope,
    activity: ComponentActivity
) = suspendCoroutine<Result<String>> { continuation ->
    lifecycleScope.launch(Dispatchers.Main.immediate) {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.dialog_edit_text, null, false).apply {
            // Only the left and right padding is replaced, with 24 dp converted to pixels; the
            // layout's top and bottom padding are kept.
            val padding = context.dp2px(24)
            setPadding(padding, this.paddingTop, padding, this.paddingBottom)
        }
        val editText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.editText)!!
        editText.setText(initialTitle)
        // The dialog is made non-cancelable, so back presses and outside taps cannot close it and
        // the coroutine resumes only from one of the two buttons.
        context.alert {
            setTitleResource(title)
            customView = root
            positiveButton(android.R.string.ok) {
                continuation.tryResume(Result.Success(editText.text.toString()))
            }

            negativeButton(android.R.string.cancel) {
                it.dismiss()
                continuation.tryResume(Result.Error(Exception("Adding was canceled")))
            }
        }.apply { isCancelable = false }.show()
        val keyboardTools = KeyboardTools(activity)
        // Posting waits until the field is attached before opening the keyboard. Selecting the
        // whole text, for example 0 to 4 for "Home", lets typing replace it.
        editText.post {
            keyboardTools.showKeyboard(editText)
            editText.setSelection(0, editText.length())
        }
    }
}
