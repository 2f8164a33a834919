package com.calberio.navigation.bottomsheet

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calberio.log.Timber

/**
 * Simple backstack with no add to back stack
 */

class BottomSheetNavigation(
    private val manager: FragmentManager,
    private val containerViewId: Int
) : ViewModelStoreOwner, ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    private val fragmentStackTags = mutableListOf<String>()
    private val fragmentStack = mutableListOf<Fragment>()

    private val nonFlowfragmentStack = mutableListOf<Fragment>()

    private var index: Int = -1
    private var currentFragment: Fragment? = null

    /**
     * Retrieves the current fragment displayed in the bottom sheet
     */
    fun getCurrentFragment() = currentFragment

    /**
     * Owned by this navigator and emptied in clear(), so view models shared across a flow live
     * only as long as that flow.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Same as forward. But also adds the fragment to non flow navigation list
     *
     */
    fun forward(fragment: Fragment): Fragment? {
        // Recorded as outside the flow so back() returns to the flow position instead of stepping
        // the index.
        nonFlowfragmentStack.add(fragment)

        return add(fragment)
    }

    /**
     * Navigates back in flow
     */
    fun back(): Fragment? {
        manager.beginTransaction().apply {
            disallowAddToBackStack()

            currentFragment?.let { hide(it) }

            // non flow run
            if (nonFlowfragmentStack.isNullOrEmpty().not()) {
                // With no flow underneath, leaving a non flow screen ends the whole sheet.
                if (fragmentStack.isEmpty()) {
                    clear()
                } else {
                    // Don't check for null values if there is not going to flow back don't do anything
                    currentFragment = fragmentStack[index].apply {
                        show(this)
                    }
                    nonFlowfragmentStack.forEach { remove(it) }
                    nonFlowfragmentStack.clear()
                }
                // Flow back
            } else {
                // Decremented only when the flow has entries; clear() resets it to -1 at its start.
                if (fragmentStack.isNullOrEmpty().not()) {
                    index -= 1
                    currentFragment = if (index < 0) {
                        // We've reached the start of the flow
                        clear()
                        null
                    } else {
                        // Don't check for null values if there is not going to flow back don't do anything
                        fragmentStack[index].apply {
                            show(this)
                        }
                    }
                }
            }

            commitNow()
        }

        return currentFragment
    }

    /**
     * Forward in [fragmentStack]
     */
    fun forward(): Fragment? {
        // Going past the last flow fragment ends the flow rather than staying put.
        if (index >= fragmentStack.size - 1) {
            // We've hit the end of the list; clear the stack
            clear()
        } else {
            index++
            add(fragmentStack[index])
        }
        return currentFragment
    }

    /**
     * Start a new flow
     */
    fun startFlow(frags: List<Fragment>): Fragment? {
        clear()
        frags.forEach { fragment(it) }
        // clear() left index at -1, so this points at the first fragment; an empty list throws
        // here.
        index++
        return add(fragmentStack[index])
    }

    /**
     * @return true is next is null
     */
    fun isLast(): Boolean {
        return index >= fragmentStack.size - 1
    }

    /**
     * Add a flow fragment to current flow and move to it
     *
     * @param it - the fragment to flow to
     */
    fun addToCurrentFlow(it: Fragment): Fragment? {
        // A fragment already in the flow is revisited at its position instead of being appended
        // again; a new one is appended at the end of the flow, which after a back() is not the next
        // position: either way it is moved to by its own position.
        fragment(it)
        return goTo(it)
    }

    /**
     * Add a list Fragments to the list within the flow and navigates to them.
     *
     * If it is readded, goes back to start the current fragment
     *
     * @param it add the flow fragments.
     */
    fun addListToCurrentFlow(it: List<Fragment>): Fragment? {
        it.forEach { fragment(it) }
        // Go to the first fragment, whether it was already in the flow or appended at its end,
        // which after a back() is not the next position; an empty list moves forward
        return if (it.isNotEmpty()) goTo(it.first()) else forward()
    }

    /**
     * Moves to the given fragment in the flow
     * @param fragment - the fragment in list to move to
     */
    fun goTo(fragment: Fragment): Fragment? {
        // indexOf returns -1 for an unknown tag, which makes the lookup below throw.
        index = fragmentStackTags.indexOf(getFragTag(fragment))
        return add(fragmentStack[index])
    }

    /**
     * Adds fragment to [fragmentStack]
     *
     * @param fragmentClass - fragment to add flow
     *
     * @return true if the fragment has already been added
     */
    fun fragment(fragmentClass: Fragment): Boolean {
        val tag = getFragTag(fragmentClass)
        // An instance the manager already holds under this tag is kept in place of the new one, so
        // the shown fragment keeps its state.
        val existingFrag = manager.findFragmentByTag(tag)
        var f: Fragment = fragmentClass
        existingFrag?.let { f = it }
        // Tags keep flow entries unique: one per class, or per class and instance tag for
        // MultipleInstanceFlowFragment.
        if (fragmentStackTags.contains(tag)) {
            return true
        }
        fragmentStackTags.add(tag)
        fragmentStack.add(f)
        return false
    }

    fun getCloseableFragmentsInFlow() = fragmentStack.filterIsInstance<CloseableFlowFragment>()

    /**
     * Multiple instance fragments append their instance tag so several of the same class can sit
     * in one flow.
     */
    private fun getFragTag(fragment: Fragment) = when (fragment) {
        is MultipleInstanceFlowFragment -> fragment.javaClass.name + fragment.getInstanceTag()
        else -> fragment.javaClass.name
    }

    /**
     * Clears the back stack and the [ViewModelStore]
     */
    fun clear() {
        manager.beginTransaction().apply {
            fragmentStack.forEach { remove(it) }
            nonFlowfragmentStack.forEach { remove(it) }
            // Lists are reset only after the commit attempt, whether or not it succeeded.
            safeCommit(this)

            fragmentStackTags.clear()
            fragmentStack.clear()
            nonFlowfragmentStack.clear()

            index = -1
            currentFragment = null
        }
        viewModelStore.clear()
    }

    /**
     * Falls back to a state loss commit when commitNow fails, for instance after state was saved;
     * a repeated commit is only logged at debug level.
     */
    private fun safeCommit(transaction: FragmentTransaction) {
        try {
            transaction.commitNow()
        } catch (e: Exception) {
            try {
                Timber.d(e)
                transaction.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                if (e.message == "commit already called") {
                    Timber.d(e)
                } else {
                    Timber.e(e)
                }
            }
        }
    }

    fun clearNext() {
        manager.beginTransaction().apply {
            val list = mutableListOf<Fragment>()
            fragmentStack.forEachIndexed { index, fragment ->
                if (index > this@BottomSheetNavigation.index) {
                    list.add(fragment)
                    this.remove(fragment)
                }
            }

            nonFlowfragmentStack.forEachIndexed { index, fragment ->
                if (index > this@BottomSheetNavigation.index) {
                    list.add(fragment)
                    this.remove(fragment)
                }
            }

            safeCommit(this)
            // Remove the items from the main back stack model
            fragmentStack.apply {
                val newList = filter { !list.contains(it) }
                this.clear()
                this.addAll(newList)
            }

            nonFlowfragmentStack.apply {
                val newList = filter { !list.contains(it) }
                this.clear()
                this.addAll(newList)
            }

            fragmentStackTags.apply {
                val newList = filter {
                    // Tags are rebuilt from the removed fragments so fragmentStackTags stays
                    // aligned with fragmentStack.
                    val listTags = list.map { getFragTag(it) }
                    !listTags.contains(it)
                }
                this.clear()
                this.addAll(newList)
            }
        }
    }

    private fun add(fragment: Fragment): Fragment? {
        manager.beginTransaction().apply {
            disallowAddToBackStack()
            currentFragment?.let { hide(it) }
            // Fragments already attached are shown again rather than added twice to the container.
            if (manager.fragments.contains(fragment)) {
                show(fragment)
            } else {
                // The flow tag from getFragTag is used so fragment() can find this instance later.
                add(containerViewId, fragment, getFragTag(fragment))
            }
            currentFragment = fragment
            commitNow()

            return currentFragment
        }
    }
}
