/*
 * Shows network plan screens as pager tabs, with the tabs chosen by the network's configured
 * layout names. createTabs turns those names into NetworkPlansTab objects, buildAdapter hands them
 * to TabPagerAdapter, and onViewCreated then runs setupPager to pick the start page from the
 * tab-context argument. The adapter builds one fragment per position and keeps it in a map, which
 * onBackPressed reads so that the visible plans list can handle back first. The adapter field is
 * set only in buildAdapter, so onBackPressed needs that call to have run.
 */
package com.calberio.feature.transport.networkplans.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.calberio.core.R
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.getSafeString
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

@Keep
class NetworkPlansTabFragment : ViewPagerTabFragment() {

    /**
     * Null when there are no arguments or the key is absent; a value that is not a String makes
     * the cast throw on first access.
     */
    private val tabContext: String? by lazy {
        (arguments?.get("com.calberio.feature.transport.networkplans.ui.INTENT-TAB-CONTEXT")) as String?
    }

    private val viewModel: NetworkPlansTabViewModel by viewModel()

    private val tagManager: SDKTagManager by inject()

    /**
     * Assigned only in buildAdapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TabPagerAdapter

    /**
     * Keeps the configured order; a null name list gives no tabs, and a duplicate name adds that
     * tab twice.
     */
    private fun createTabs(layouts: AppNetwork.Layouts): List<NetworkPlansTab> =
        ArrayList<NetworkPlansTab>().apply {
            layouts.networkMapsTabNames?.forEach { name ->
                try {
                    this.add(NetworkPlansTab.fromString(name))
                } catch (e: IllegalArgumentException) {
                    // An unknown name is logged and skipped, so one bad entry does not drop the
                    // other tabs.
                    Timber.w(e)
                }
            }
        }.toList()

    private fun setupPager() {
        pager.addOnPageChangeListener(pageChangedListener)
        // Notify the listener of the page shown once the view is laid out
        view?.post { pageChangedListener.onPageSelected(pager.currentItem) }
        // The index is looked up in the configured tab list; a tab that is not configured keeps
        // the current page.
        tabContext?.let { tabContext ->
            val tabs = createTabs(viewModel.appNetworkManager.network.layouts)
            // Example: with tabs [Local, Schematic], "SCHEMATIC" gives index 1, while "REGIONAL"
            // or any other text gives -1.
            val index = when (tabContext) {
                "SCHEMATIC" -> tabs.indexOf(NetworkPlansTab.Schematic)
                "REGIONAL" -> tabs.indexOf(NetworkPlansTab.Regional)
                "LOCAL" -> tabs.indexOf(NetworkPlansTab.Local)
                else -> -1
            }
            // The tab list is rebuilt from the same layouts as buildAdapter, so indices match the
            // adapter's pages as long as the layouts have not changed in between.
            pager.setCurrentItem(
                if (index >= 0) index else pager.currentItem
            )
        }
    }

    /**
     * Each tab holds the string resource used for its title.
     */
    sealed class NetworkPlansTab(@StringRes val title: Int) {
        object Schematic : NetworkPlansTab(com.calberio.feature.transport.R.string.network_plans_schematic_tab)
        object Local : NetworkPlansTab(com.calberio.feature.transport.R.string.network_plans_local_tab)
        object Regional : NetworkPlansTab(com.calberio.feature.transport.R.string.network_plans_regional_tab)

        companion object {
            /**
             * Throws for any name other than the three listed, and matching is case-sensitive.
             */
            fun fromString(name: String): NetworkPlansTab = when (name) {
                "SCHEMATIC" -> Schematic
                "LOCAL" -> Local
                "REGIONAL" -> Regional
                else -> throw IllegalArgumentException("Schedule tab Fragment type [$name] unknown")
            }
        }
    }

    class TabPagerAdapter(
        fm: FragmentManager,
        private val tabs: List<NetworkPlansTab>,
        private val context: Context?
    ) :
        ViewPagerTabFragment.NavigationAdapter(fm) {

        /**
         * Filled by getItem and keyed by position, so a page that has not been created yet has no
         * entry.
         */
        private val fragments: HashMap<Int, NavigationFragment> = HashMap()

        override fun getCount(): Int = tabs.size

        /**
         * Returns null for a position whose fragment has not been built through getItem.
         */
        fun getFragment(position: Int): Fragment? = fragments[position]

        override fun getItem(position: Int): Fragment {
            // A position outside the tab list, for example any position when no tabs are
            // configured, falls to the null branch.
            return when (tabs.getOrNull(position)) {
                NetworkPlansTab.Schematic -> {
                    NetworkSchematicPlanFragment.newInstance()
                }
                NetworkPlansTab.Local -> {
                    NetworkPlansFragment.newInstance(PlanInfo.Source.LOCAL, null, true)
                }
                NetworkPlansTab.Regional -> {
                    NetworkPlansFragment.newInstance(PlanInfo.Source.REGIONAL, null, true)
                }
                null -> {
                    // With a null context the error fragment gets a null message.
                    GenericErrorFragment.newInstance(
                        context?.getSafeString(com.calberio.feature.transport.R.string.no_plans_fragments_found)
                    )
                }
            }.also {
                // Caching by position lets onBackPressed find the fragment shown on the current
                // page.
                fragments[position] = it
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // With a null context the title is empty, and a null string or resource id also ends
            // in an empty title.
            return context?.let {
                val tabTitle = tabs.getOrNull(position)
                // The title is lowercased and only its first character is capitalised, so a title
                // such as "LOCAL PLANS" becomes "Local plans".
                it.getSafeString(tabTitle?.title)
                    ?.lowercase(Locale.getDefault())?.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
            }.orEmpty()
        }

        override val mode: Int?
            get() = 1
    }

    companion object {
        const val NAME_INTENT = "NAME_INTENT"
    }


    private val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
        }
    }

    override fun provideTabLayoutOptions(): TabLayoutOptions.Builder {
        return TabLayoutOptions.Builder().setAllCaps(true).setViewPager(pager)
    }

    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions.Builder()
            .setTitle(getString(R.string.menu_item_plans))
            .setNavigationClickListener { activity?.onBackPressed() }
            .build()
    }

    /**
     * Builds the tab list here and stores the adapter, which onBackPressed depends on.
     */
    override fun buildAdapter(): NavigationAdapter {
        val tabs = createTabs(viewModel.appNetworkManager.network.layouts)
        adapter = TabPagerAdapter(childFragmentManager, tabs, context)
        return adapter
    }

    override fun onBackPressed(): Boolean {
        val fragment = adapter.getFragment(pager.currentItem)
        // A plans list gets the back press first: only when it returns true does the default
        // handling run; otherwise the event is treated as consumed.
        if (fragment is NetworkPlansFragment) {
            if (fragment.onBackPressed()) {
                return super.onBackPressed()
            }
            return false
        }
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPager reads the pager and posts to the view, so it runs only after the base view
        // setup.
        setupPager()
    }
}
