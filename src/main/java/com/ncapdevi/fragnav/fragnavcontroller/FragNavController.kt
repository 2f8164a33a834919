/*
 * Tracks fragment stacks in plain deques and mirrors each change in a FragmentManager transaction
 * on one container, so the deques and the added fragments must move together. setRootFragments
 * sizes the stacks and initialize fills the start tab. After that, each switchTab, push, pop or
 * replace detaches or removes the shown fragment and attaches or adds the new top. tabHistory
 * records visited tabs so popFragment can walk back through them.
 */
package com.ncapdevi.fragnav.fragnavcontroller

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy
import kotlin.reflect.KClass

/**
 * Keeps one stack of fragments per tab (or one stack for all tabs) in a container: the top of the
 * current tab's stack is attached, the others are detached so that they keep their state.
 */
class FragNavController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) {
    enum class TransactionType {
        PUSH,
        POP,
        REPLACE,
    }

    interface TransactionListener {
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)

        fun onTabTransaction(fragment: Fragment?, index: Int)
    }

    var bottomNavigationView: BottomNavigationView? = null
    /**
     * Set this before setRootFragments, since that call fixes the number of stacks at one, or one
     * per tab.
     */
    var singleHistoryStack: Boolean = false
    var transactionListener: TransactionListener? = null
    /**
     * popFragment treats this default as having no tab history to go back to.
     */
    var navigationStrategy: NavigationStrategy? = CurrentTabStrategy()
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    var rootFragments: List<Pair<MenuItem, Fragment>>? = null
        private set

    /**
     * One deque per tab, or a single shared one. The last element is the fragment on screen.
     */
    private val stacks = mutableListOf<ArrayDeque<Fragment>>()
    /**
     * Most recent tab last. switchTab moves a tab to the end, so each index appears at most once:
     * with [0, 2, 1], switching to 2 gives [0, 1, 2].
     */
    private val tabHistory = mutableListOf<Int>()
    private var currentTab = 0
    private var tagCount = 0
    /**
     * True while commit runs executePendingTransactions, so a nested commit from a callback does
     * not run the queue again.
     */
    private var executing = false

    /**
     * In single-stack mode every tab uses index 0. The result is null before setRootFragments or
     * when currentTab is out of range.
     */
    private val currentStackDeque: ArrayDeque<Fragment>?
        get() = stacks.getOrNull(if (singleHistoryStack) 0 else currentTab)

    val currentStack: List<Fragment>?
        get() = currentStackDeque?.toList()

    val currentFrag: Fragment?
        get() = currentStackDeque?.lastOrNull()

    /**
     * Also true for an empty or absent stack, so popFragment never pops below the root.
     */
    val isRootFragment: Boolean
        get() = (currentStackDeque?.size ?: 0) <= 1

    fun setRootFragments(rootFragments: List<Pair<MenuItem, Fragment>>) {
        this.rootFragments = rootFragments
        stacks.clear()
        repeat(if (singleHistoryStack) 1 else rootFragments.size) { stacks.add(ArrayDeque()) }
    }

    fun setBaseFragmentPosition(index: Int) {
        currentTab = index
    }

    /**
     * Shows the root of the start tab with the given fragments over it, in one transaction: only the last one shows.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?, fragments: List<Fragment>) {
        // A saved tab takes precedence over index, so after recreation the user returns to the
        // same tab.
        currentTab = savedInstanceState?.getInt(EXTRA_CURRENT_TAB, index) ?: index
        val transaction = fragmentManager.beginTransaction()
        // Removes fragments already in the container so they do not stay under the new stack, and
        // the stacks are cleared to match.
        fragmentManager.fragments.filter { it.id == containerId }.forEach { transaction.remove(it) }
        stacks.forEach { it.clear() }
        tabHistory.clear()
        tabHistory.add(currentTab)
        // With root R and fragments [A, B], the stack becomes [R, A, B]. All three are added, R
        // and A are detached in the same transaction, and only B stays attached.
        val stack = listOfNotNull(rootFragments?.getOrNull(currentTab)?.second) + fragments
        stack.forEachIndexed { i, fragment ->
            currentStackDeque?.addLast(fragment)
            transaction.add(containerId, fragment, nextTag())
            if (i < stack.lastIndex) transaction.detach(fragment)
        }
        commit(transaction)
        transactionListener?.onTabTransaction(currentFrag, currentTab)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EXTRA_CURRENT_TAB, currentTab)
    }

    fun switchTab(index: Int, options: FragNavTransactionOptions?, args: Bundle? = null) {
        // The index is checked before anything changes, so an unknown tab throws without touching
        // the stacks or the history.
        val root = rootFragments?.getOrNull(index)?.second ?: throw IndexOutOfBoundsException("No tab at $index")
        if (index == currentTab && currentFrag != null) return
        val transaction = beginTransaction(options, false)
        currentFrag?.let { transaction.detach(it) }
        currentTab = index
        tabHistory.remove(index)
        tabHistory.add(index)
        val stack = currentStackDeque ?: return
        // The root goes on top when the stack is empty, and always in single-stack mode. It is
        // removed first so it appears only once, and args are merged into its arguments, with new
        // keys overwriting old ones.
        if (singleHistoryStack || stack.isEmpty()) {
            args?.let { root.arguments = (root.arguments ?: Bundle()).apply { putAll(it) } }
            stack.remove(root)
            stack.addLast(root)
        }
        val top = stack.last()
        // A fragment the manager already knows is attached again, and a new one is added with a
        // fresh tag.
        if (top.isAdded || top.isDetached) transaction.attach(top) else transaction.add(containerId, top, nextTag())
        commit(transaction)
        transactionListener?.onTabTransaction(top, index)
    }

    fun pushFragment(fragment: Fragment, options: FragNavTransactionOptions?) {
        val stack = currentStackDeque ?: throw IllegalStateException("No root fragments set")
        val transaction = beginTransaction(options, false)
        // The previous top is detached, not removed, so its state survives until a pop attaches it
        // again.
        currentFrag?.let { transaction.detach(it) }
        stack.addLast(fragment)
        transaction.add(containerId, fragment, nextTag())
        commit(transaction)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun <T : Fragment> pushFragment(fragmentClass: KClass<T>, args: Bundle?, options: FragNavTransactionOptions?) {
        pushFragment(fragmentClass.java.newInstance().apply { arguments = args }, options)
    }

    /**
     * Pops the top fragment; at the root of a tab, goes back to the tab shown before when the
     * strategy keeps a tab history. False when there is nothing to go back to.
     */
    fun popFragment(options: FragNavTransactionOptions?): Boolean {
        if (!isRootFragment) {
            popFragments(1, options)
            return true
        }
        val switchController = when (val strategy = navigationStrategy) {
            is UniqueTabHistoryStrategy -> strategy.fragNavSwitchController
            is UnlimitedTabHistoryStrategy -> strategy.fragNavSwitchController
            else -> null
        } ?: return false
        // At the root of tab 2 with history [0, 2], the 2 is dropped and tab 0 is asked for. A
        // single entry means there is no earlier tab.
        if (tabHistory.size < 2) return false
        tabHistory.removeAt(tabHistory.lastIndex)
        switchController.switchTab(tabHistory.last(), options)
        return true
    }

    fun popFragments(popDepth: Int, options: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (popDepth < 1) throw UnsupportedOperationException("popFragments needs a depth of at least 1")
        val stack = currentStackDeque ?: return
        // The root must stay: a stack of three allows a depth of at most 2.
        if (popDepth >= stack.size) throw UnsupportedOperationException("You can not pop the root fragment")
        val transaction = beginTransaction(options, true)
        repeat(popDepth) { transaction.remove(stack.removeLast()) }
        val top = stack.last()
        if (top.isAdded || top.isDetached) transaction.attach(top) else transaction.add(containerId, top, nextTag())
        commit(transaction)
        transactionListener?.onFragmentTransaction(top, TransactionType.POP)
    }

    fun clearStack(options: FragNavTransactionOptions? = defaultTransactionOptions) {
        // With a stack of four the depth is 3, which leaves only the root. A stack of one or none
        // does nothing.
        val depth = (currentStackDeque?.size ?: 0) - 1
        if (depth > 0) popFragments(depth, options)
    }

    fun replaceFragment(fragment: Fragment, options: FragNavTransactionOptions?) {
        val stack = currentStackDeque ?: throw IllegalStateException("No root fragments set")
        val transaction = beginTransaction(options, false)
        // On an empty stack nothing is removed, and the fragment becomes the only entry.
        stack.removeLastOrNull()?.let { transaction.remove(it) }
        stack.addLast(fragment)
        transaction.add(containerId, fragment, nextTag())
        commit(transaction)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    fun <T : Fragment> replaceFragment(fragmentClass: KClass<T>, args: Bundle?, options: FragNavTransactionOptions?) {
        replaceFragment(fragmentClass.java.newInstance().apply { arguments = args }, options)
    }

    /**
     * Depth from the top of the current stack of the first fragment of that class; -1 if none.
     */
    fun findFragmentDepth(fragmentClass: Class<*>): Int =
        currentStack?.asReversed()?.indexOfFirst { it.javaClass == fragmentClass } ?: -1

    fun getFragmentAt(depth: Int): Fragment? = currentStack?.asReversed()?.getOrNull(depth)

    /**
     * Pops use the pop animations as their enter and exit pair, and other changes set all four.
     */
    private fun beginTransaction(options: FragNavTransactionOptions?, isPop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        options?.let {
            if (isPop) {
                transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            } else {
                transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
            }
        }
        return transaction
    }

    /**
     * Runs the transaction now, or, when it comes from inside an execution (this controller's, or the fragment manager's
     * own, such as a screen's resume that it dispatches), with the transactions that it runs.
     */
    private fun commit(transaction: FragmentTransaction) {
        // Allowing state loss keeps navigation after onSaveInstanceState from throwing. A change
        // made then may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
        if (executing) return
        executing = true
        try {
            fragmentManager.executePendingTransactions()
        } catch (busy: IllegalStateException) {
            // Matched by exact message, so any other IllegalStateException still propagates.
            if (busy.message != "FragmentManager is already executing transactions") throw busy
        } finally {
            executing = false
        }
    }

    /**
     * The counter is not saved, so it restarts at 0 after recreation, when initialize has already
     * removed the old fragments.
     */
    private fun nextTag(): String = "fragnav_" + tagCount++

    private companion object {
        const val EXTRA_CURRENT_TAB = "fragnav_current_tab"
    }
}
