/*
 * Base fragment that shows pages from a subclass-built adapter in an RtlViewPager and reports tab
 * options to the navigation library. onCreate builds the adapter once. Each onCreateView inflates
 * a layout, binds the pager and calls init, which attaches the adapter, sets up icons and then
 * builds the tab options.
 */
package com.calberio.core.utilities.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions

abstract class ViewPagerTabFragment : NavigationFragment() {


    companion object {
        /**
         * Above this many pages the tabs scroll instead of staying fixed, unless the adapter
         * supplies its own mode.
         */
        private const val MAX_PAGES_BEFORE_SCROLL = 4
    }

    /**
     * Null means the default layout, and setLayout only takes effect if it is called before
     * onCreateView.
     */
    private var layout: Int? = null

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    abstract class NavigationAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        abstract override fun getItem(position: Int): Fragment

        abstract override fun getPageTitle(position: Int): CharSequence?

        abstract override fun getCount(): Int

        /**
         * Null lets setSlidingTabLayout pick the mode from the page count.
         */
        @TabLayout.Mode
        open val mode: Int? = null

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Saved fragment state is deliberately not restored
        }
    }

    abstract fun buildAdapter(): NavigationAdapter?

    var pagerAdapter: NavigationAdapter? = null
    var hasSlided = false

    private var tabsBuilder: TabLayoutOptions.Builder? = null

    private fun setSlidingTabLayout() {
        tabsBuilder = provideTabLayoutOptions()

        // A single page disables the tabs and skips linking the pager, while zero pages or a
        // missing adapter still fall through to the else branch. For example, 5 pages with no mode
        // give MODE_SCROLLABLE and 4 give MODE_FIXED.
        tabsBuilder?.let { builder ->

            if (pagerAdapter?.count == 1) {
                builder.setEnabled(false)
            } else {

                pagerAdapter?.mode?.let { mode ->
                    builder.setMode(mode)
                } ?: run {
                    if ((pagerAdapter?.count ?: 0) > MAX_PAGES_BEFORE_SCROLL) {
                        builder.setMode(TabLayout.MODE_SCROLLABLE)
                    }
                    else {
                        builder.setMode(TabLayout.MODE_FIXED)
                    }
                }

                builder.setViewPager(pager)
            }
        }
    }

    open fun provideTabLayoutOptions(): TabLayoutOptions.Builder? =
        TabLayoutOptions.Builder().setAllCaps(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = buildAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (layout == null) {
            layout = R.layout.core_viewpager_tab_fragment
        }

        val v = inflater.inflate(layout!!, container, false)
        pager = v.findViewById<RtlViewPager>(R.id.pager)!!

        init()

        return v
    }

    override fun hasTabLayout(): TabLayoutOptions? {
        // If pager is not yet set, this falls through to tabsBuilder, which is still null until
        // init has run.
        if (::pager.isInitialized && pager.adapter?.count?: 0 < 2) {
            return null
        }
        return tabsBuilder?.build()
    }

    /**
     * Must run after pager is assigned, because pager is lateinit and reading it before then
     * throws.
     */
    fun init() {
        hasSlided = false
        pager.adapter = pagerAdapter

        setUpTabIcons()
        setSlidingTabLayout()
    }

    open fun setUpTabIcons() {
        return
    }

    lateinit var pager: RtlViewPager
}
