/*
 * Adds a search field to a fragment's options menu. Construction hides action_search, shows
 * searchItem and hands it to SearchViewHelper together with the host activity and fragment. The
 * keyboard is not raised at construction; callers drive show, hide, close and setVisibility, and a
 * DESTROY event closes the field. The fragment is held weakly, and its activity is used only while
 * the fragment is added.
 */
package com.`is`.android.views.base.behaviour

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.views.base.BaseFragmentBehaviour
import com.`is`.android.views.base.BaseFragmentState
import java.lang.ref.WeakReference

class SearchableFragmentBehaviour(
    fragment: Fragment,
    menu: Menu,
    textHintResourcesId: Int
) : BaseFragmentBehaviour {

    private val baseFragmentWeakReference: WeakReference<Fragment> = WeakReference(fragment)
    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null

    init {
        setSearchView(getSearchMenuItem(menu), textHintResourcesId)
    }

    override fun onFragmentEvent(fragmentState: BaseFragmentState) {
        when (fragmentState) {
            BaseFragmentState.DESTROY -> close()
            else -> {
            }
        }
    }

    /**
     * Returns null when the fragment was collected, is not added or has no activity. The elvis
     * return leaves this function, not only the lambda.
     */
    private fun getActivity(): Activity? {
        return baseFragmentWeakReference.get()?.let { fragment ->
            if (fragment.isAdded)
                fragment.activity ?: return null
            else null
        }
    }

    @Suppress("SameParameterValue")
    private fun getSearchMenuItem(menu: Menu): MenuItem? {
        menu.findItem(R.id.action_search)?.isVisible = false
        return menu.findItem(R.id.searchItem)
    }

    private fun hideKeyboard() {
        getActivity()?.let { activity ->
            val inputMethodManager =
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
    }

    private fun setSearchView(searchMenuItem: MenuItem?, textHintResourcesId: Int) {
        searchMenuItem?.isVisible = true

        // Check if the fragment is added otherwise abort
        baseFragmentWeakReference.get()?.let { fragment ->
            if (!fragment.isAdded) return@let

            // Reached only for an added fragment; otherwise searchView and searchItem stay null,
            // so the later search-view and visibility calls do nothing.
            searchView = SearchViewHelper.setSearchView(
                getActivity(),
                fragment,
                searchMenuItem,
                textHintResourcesId,
                true
            )
            searchItem = searchMenuItem
        }
    }

    fun close() {
        hideKeyboard()
        searchView?.apply {
            clearFocus()
            // Empties the query without submitting it. Unlike close, hide keeps the query and does
            // not change whether the field is expanded.
            setQuery("", false)
            isIconified = true
        }
    }

    fun hide() {
        hideKeyboard()
        searchView?.clearFocus()
    }

    fun setVisibility(visibility: Boolean) {
        searchItem?.isVisible = visibility
    }

    fun show() {
        getActivity()?.let { activity ->
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            searchView?.apply {
                requestFocus()
                // Keeps iconified as the default state, while setting isIconified to false expands
                // the field right now.
                setIconifiedByDefault(true)
                isFocusable = true
                isIconified = false
                requestFocusFromTouch()
            }
        }
    }
}
