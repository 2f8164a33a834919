/*
 * Hosts a `ViewPager` of favorite tabs. `buildAdapter` fills the shared tabs list (destinations
 * always, lines only when enabled) sorted by tab type, and `ModePagerAdapter` maps each position
 * back to a type to pick its fragment and title. A start tab passed in the arguments is applied
 * after a post to the pager. Each page selection, and each resume before any selection, sends a
 * tracking event whose name and chapter come from the current tab's lowercased title.
 */
package com.is.android.views.favorites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.R;
import com.calberio.core.ui.generic.GenericErrorFragment;
import com.calberio.core.utilities.fragment.ViewPagerTabFragment;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment;
import com.is.android.views.favorites.favoritelines.FavoriteLinesListFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class FavoriteTabFragment extends ViewPagerTabFragment {

    /**
     * The numeric order of these types is the on-screen tab order after sorting. `buildAdapter`
     * never adds `TAB_TYPE_JOURNEYS`.
     */
    public static final int TAB_TYPE_DESTINATIONS = 0;
    public static final int TAB_TYPE_JOURNEYS = 1;
    public static final int TAB_TYPE_LINES = 2;
    public static final String EXTRA_START_TAB_TYPE = "extra_start_tab_type";

    /**
     * Compared with the lowercased resource title of the current tab, so tracking picks a specific
     * event only when the tab string's text equals one of these.
     */
    public static final String FAVORITE_TAB_TITLE_LIEUX = "lieux";
    public static final String FAVORITE_TAB_TITLE_LIGNES = "lignes";

    /**
     * Null until `buildAdapter` runs; the position and type lookups return null or -1 in that
     * state.
     */
    private List<TabInfo> tabs;
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    public class TabInfo {

        private int tabType;
        private String tabTitle;

        public TabInfo(int tabType, String title) {
            this.tabType = tabType;
            this.tabTitle = title;
        }
    }

    public static FavoriteTabFragment newInstance() {
        Bundle b = new Bundle();
        FavoriteTabFragment f = new FavoriteTabFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public NavigationAdapter buildAdapter() {
        tabs = new ArrayList<>();
        tabs.add(new TabInfo(TAB_TYPE_DESTINATIONS, getString(R.string.favorite_trips_tab_destination)));
        if (FavoritesManager.isFavoriteLinesEnabled()) {
            tabs.add(new TabInfo(TAB_TYPE_LINES, getString(R.string.favorite_trips_tab_lines)));
        }
        // Sorts ascending by type, e.g. destinations (0) then lines (2), so positions follow type
        // order rather than insertion order.
        Collections.sort(tabs, (o1, o2) -> o1.tabType <= o2.tabType ? -1 : 1);

        return new ModePagerAdapter(getChildFragmentManager());
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_TYPE_DESTINATIONS, TAB_TYPE_JOURNEYS, TAB_TYPE_LINES})
    public @interface FavoriteTripTabType {}

    /**
     * Linear scan. For example, with lines disabled the list is only [DESTINATIONS], so
     * `TAB_TYPE_LINES` returns -1.
     */
    public int getPositionForTabType(@FavoriteTripTabType int tabType) {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).tabType == tabType) {
                    return i;
                }
            }
        }

        return -1;
    }

    public TabInfo getTabInfoAtPosition(int position) {
        // Returns null when tabs are not built yet or the position is past the end.
        if (tabs == null || position >= tabs.size()) {
            return null;
        }

        return tabs.get(position);
    }

    public String getTabTitleAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);

        return tabInfo == null ? null : tabInfo.tabTitle;
    }

    public int getTabTypeAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);

        return tabInfo == null ? -1 : tabInfo.tabType;
    }

    public class ModePagerAdapter extends NavigationAdapter {

        public ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {

            // An unknown position yields type -1, which falls to the default branch and returns
            // null.
            switch (getTabTypeAtPosition(position)) {
                case TAB_TYPE_DESTINATIONS:
                    return FavoriteDestinationListFragment.newInstance();
                case TAB_TYPE_JOURNEYS:
                    return GenericErrorFragment.newInstance("TAB_TYPE_JOURNEYS not found", true);
                case TAB_TYPE_LINES:
                    return FavoriteLinesListFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = getTabTitleAtPosition(position);

            // A single space is used when no title exists for the position.
            return title == null ? " " : title;
        }
    }

    @Override
    public ToolbarOptions hasToolbar() {
        ToolbarOptions.Builder toolbarOptionBuilder = new ToolbarOptions.Builder().setTitle(getString(R.string.menu_item_favorites));

        return toolbarOptionBuilder.build();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only on first creation, so a recreated fragment does not jump back to the start tab.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null && args.containsKey(EXTRA_START_TAB_TYPE)) {
                // Deferred through the pager's message queue so the tab switch runs after the
                // current setup pass; args is captured for the later call.
                getPager().post(() -> restoreStartTab(args));
            }
        }
    }

    private void restoreStartTab(@NonNull Bundle args) {
        int position = getPositionForTabType(args.getInt(EXTRA_START_TAB_TYPE));
        // Ignores -1 from an absent tab type and any position beyond the adapter's count.
        if (getPager().getAdapter() != null && position >= 0 && position < getPager().getAdapter().getCount()) {

            getPager().setCurrentItem(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // On each page change: hides the keyboard, refreshes the options menu, marks that a slide
        // happened, and tracks the newly selected tab.
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                Tools.hideKeyboard(getActivity());
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }

                setHasSlided(true);
                trackTabTitle();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once `onPageSelected` has set the slided flag, tracking happens there instead, so a
        // resume does not send it again.
        if (!getHasSlided()) {
            trackTabTitle();
        }
    }

    public void trackTabTitle() {
        // Maps the lowercased title to an event, e.g. "Lignes" becomes "lignes" and selects
        // `MY_FAVORITES_WELCOME_LIGNES`. Any unmatched title logs a warning and sends the generic
        // welcome event.
        String xitiTab = getTabTitleAtPosition(getPager().getCurrentItem()).toLowerCase();

        String event;
        switch (xitiTab) {
            case FAVORITE_TAB_TITLE_LIEUX:
                event = XitiEvents.MY_FAVORITES_WELCOME_LIEUX.getValue();
                break;
            case FAVORITE_TAB_TITLE_LIGNES:
                event = XitiEvents.MY_FAVORITES_WELCOME_LIGNES.getValue();
                break;
            default:
                Log.w("Tagger", "Null tab title event sent in FavoriteTabFragment");
                event = XitiEvents.MY_FAVORITES_WELCOME.getValue();
        }

        // The builder callback adds the Xiti settings from `configureTabTrack` to the event.
        sdkTagManager.getValue().track(event, trackBuilder -> addTabTitleXiti(trackBuilder));
    }

    private Unit addTabTitleXiti(TrackBuilder trackBuilder) {
        trackBuilder.xiti(xitiTrackBuilder -> configureTabTrack(xitiTrackBuilder));

        // The return type is Kotlin Unit so the method can serve as the callback's body; the value
        // returned is null.
        return null;
    }

    private Unit configureTabTrack(@NonNull XitiTrackBuilder xitiTrackBuilder) {
        xitiTrackBuilder.setTicketing(false);
        xitiTrackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
        xitiTrackBuilder.setChapter1(XitiChapters.MY_FAVOURITES.getValue());
        // The second chapter is the current tab's lowercased title, or an empty string when no
        // title exists at that position.
        xitiTrackBuilder.setChapter2(getTabTitleAtPosition(getPager().getCurrentItem()) != null ? getTabTitleAtPosition(getPager().getCurrentItem()).toLowerCase() : "");

        return null;
    }
}
