/*
 * Turns an activity's options menu into a search field. Construction hides action_search, shows
 * searchItem, wires it through SearchViewHelper, then forces the soft keyboard up with the field
 * focused. Afterwards the activity forwards lifecycle events, and a back press or destruction
 * clears focus and hides the keyboard. The activity is held weakly, so once it is gone each
 * keyboard step is skipped.
 */
package com.`is`.android.views.base.behaviour

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import com.`is`.android.R
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.base.BaseActivityBehaviour
import com.`is`.android.views.base.BaseActivityState
import java.lang.ref.WeakReference

class SearchableActivityBehaviour(
    activity: BaseActivity,
    menu: Menu,
    textHintResourcesId: Int
) : BaseActivityBehaviour {

    private val activity: WeakReference<BaseActivity> = WeakReference(activity)
    private var searchView: SearchView? = null

    init {
        // Runs during construction, so the menu must already hold both items; a missing searchItem
        // reaches SearchViewHelper as null.
        setSearchView(getSearchMenuItem(menu), textHintResourcesId)
    }

    override fun onActivityEvent(activityState: BaseActivityState) {
        when (activityState) {
            BaseActivityState.BACK_PRESSED -> hide()
            BaseActivityState.DESTROY -> close()
            else -> {}
        }
    }

    private fun hideKeyboard() {
        activity.get()?.let { activity ->
            val inputMethodManager =
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

            // Uses the window token of the focused view; with nothing focused, the token passed is
            // null.
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
    }

    private fun setSearchView(searchMenuItem: MenuItem?, textHintResourcesId: Int) {
        searchMenuItem?.isVisible = true
        activity.get()?.let { activity ->
            searchView = SearchViewHelper.setSearchView(
                activity,
                searchMenuItem,
                textHintResourcesId,
                false
            )
            show()
        }
    }

    private fun show() {
        activity.get()?.let { activity ->
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            searchView?.requestFocus()
        }
    }

    fun close() {
        hideKeyboard()
        searchView?.clearFocus()
    }

    /**
     * Hides action_search and returns searchItem, which setSearchView then makes visible, so one
     * menu entry takes the other's place.
     */
    fun getSearchMenuItem(menu: Menu): MenuItem? {
        menu.findItem(R.id.action_search)?.isVisible = false
        return menu.findItem(R.id.searchItem)
    }

    fun hide() {
        hideKeyboard()
        searchView?.clearFocus()
    }
}
