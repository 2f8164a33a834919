/*
 * Shows, hides and checks a bottom-sheet menu for an activity. The dialog fragment and this object
 * share one activity-scoped view model. show adds the fragment first, then fills in the title and
 * items, then hides the keyboard.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.calberio.sdk.tools.KeyboardTools

object BottomSheetMenu {

    @JvmStatic
    fun hide(activity: FragmentActivity) {
        val viewModel = ViewModelProvider(activity).get<BottomSheetMenuViewModel>()
        viewModel.hide()
    }

    @JvmStatic
    fun isVisible(activity: AppCompatActivity): Boolean {
        val tag = "BottomSheetMenuDialogFragment"
        // The tag must match the one passed to showNow in show. A missing fragment, or one of
        // another type, yields false.
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? BottomSheetMenuDialogFragment

        return dialog?.isVisible ?: false
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: FragmentActivity, list: List<BottomSheetMenuItem>, title: String? = null) {
        BottomSheetMenuDialogFragment().run {
            // showNow adds the fragment at once, so it is already in place before the view model
            // is filled below.
            this.showNow(activity.supportFragmentManager, "BottomSheetMenuDialogFragment")
        }

        val viewModel = ViewModelProvider(activity).get<BottomSheetMenuViewModel>()
        viewModel.setTitle(title)
        viewModel.setItems(list)

        KeyboardTools.hideKeyboard(activity)
    }
}
