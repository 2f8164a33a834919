/*
 * Shows the journey screens as pager tabs. buildAdapter fills the tab list, always with the
 * journeys tab and with an offers tab only when the ride-sharing ads fragment can be found, sorts
 * it by tab type, and returns an inner pager adapter that reads that same list. The adapter
 * creates each page from its tab type, loading the ads fragment class by name through reflection.
 * Each page change hides the keyboard, refreshes the options menu and marks that the user slid.
 */
package com.is.android.views.userjourneys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.R;
import com.calberio.core.util.FeatureHelperKt;
import com.calberio.core.utilities.fragment.ViewPagerTabFragment;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserJourneysTabFragment extends ViewPagerTabFragment {
    public static final int TAB_TYPE_USER_JOURNEYS = 0;
    public static final int TAB_TYPE_ADS = 1;
    private List<TabInfo> tabs;

    /**
     * Returns only -1 or 1: journeys (0) against offers (1) gives -1, so the journeys tab sorts
     * first.
     */
    public static int compareTabs(TabInfo a, TabInfo b) {
        return a.tabType <= b.tabType ? -1 : 1;
    }

    /**
     * The arguments bundle is empty; it is set so the fragment has arguments.
     */
    public static UserJourneysTabFragment newInstance() {
        Bundle bundle = new Bundle();

        UserJourneysTabFragment fragment = new UserJourneysTabFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public NavigationAdapter buildAdapter() {
        // Rebuilt on every call, and the pager adapter reads this list, so buildAdapter must run
        // before the pager asks for counts or pages.
        tabs = new ArrayList<>();
        tabs.add(new TabInfo(TAB_TYPE_USER_JOURNEYS, getString(R.string.user_journeys_active_tab_title)));
        // The offers tab holds the ride-sharing feature's ads list, when the build has that feature.
        if (FeatureHelperKt.getFragmentWithFullName("com.calberio.ridesharing.legacy.ads.AdListFragment") != null)
            tabs.add(new TabInfo(TAB_TYPE_ADS, getString(R.string.user_journeys_offered_tab_title)));
        // Sorting by type keeps journeys first whatever order the tabs were added in.
        Collections.sort(tabs, new ModeComparator(0));

        NavigationAdapter navigationAdapter = new ModePagerAdapter(getChildFragmentManager());

        return navigationAdapter;
    }

    /**
     * Returns null before buildAdapter has run or for a position at or past the end of the list.
     */
    public TabInfo getTabInfoAtPosition(int position) {
        if (tabs == null || position >= tabs.size())
            return null;

        return tabs.get(position);
    }

    public String getTabTitleAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);

        return tabInfo == null ? null : tabInfo.tabTitle;
    }

    /**
     * -1 lies outside TripTabType and tells getItem that no tab exists at that position.
     */
    public @TripTabType int getTabTypeAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);

        return tabInfo == null ? -1 : tabInfo.tabType;
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder()
                .setTitle(getString(R.string.nav_userjourney)).build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        final ViewPager pager = getPager();
        // Registered after super.onCreateView, which must already have created the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tools.hideKeyboard(getActivity());
                // Guards a page change that arrives while the fragment has no activity.
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }

                setHasSlided(true);
            }
        });

        return v;
    }

    /**
     * Source retention, so the annotation only lets lint check tab-type ints and leaves nothing at
     * runtime.
     */
    @IntDef({
            TAB_TYPE_USER_JOURNEYS,
            TAB_TYPE_ADS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripTabType {}

    public class ModePagerAdapter extends ViewPagerTabFragment.NavigationAdapter {

        public ModePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Shares the outer fragment's tab list, which buildAdapter fills before creating this
            // adapter.
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            @TripTabType int tabType = getTabTypeAtPosition(position);

            switch (tabType) {
                case TAB_TYPE_ADS:
                    // The page is built by reflection; access or instantiation failures are
                    // printed and give a null page.
                    try {
                        Class fragmentClass = FeatureHelperKt.getFragmentWithName("com.calberio.ridesharing.legacy.ads.AdListFragment");
                        return (Fragment) fragmentClass.newInstance();
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }

                    return null;

                case TAB_TYPE_USER_JOURNEYS:
                    return UserJourneysCalendarFragment.newInstance();

                // Any other type, including -1 for a missing tab, yields no fragment.
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = getTabTitleAtPosition(position);

            // Unknown positions get a single space instead of null.
            return title == null ? " " : title;
        }
    }

    /**
     * Pairs a tab type with its display title; the fields are private, but the outer fragment
     * reads them directly, which Java allows for nested classes.
     */
    public class TabInfo {
        @TripTabType
        private int tabType;
        private String tabTitle;

        public TabInfo(int tabType, String tabTitle) {
            this.tabType = tabType;
            this.tabTitle = tabTitle;
        }
    }
}
