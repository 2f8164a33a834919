/*
 * One comparator class serves two sorts, picked by mode: mode 0 orders tab descriptors by tab
 * type, and any other mode orders journeys by departure through the calendar fragment.
 */
package com.is.android.views.userjourneys;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;

import java.util.Comparator;

/**
 * Raw Comparator, so callers must pass objects that match the mode or the casts throw.
 */
public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        switch (mode) {
            case 0:
                return UserJourneysTabFragment.compareTabs((UserJourneysTabFragment.TabInfo) o1, (UserJourneysTabFragment.TabInfo) o2);
            default:
                return UserJourneysCalendarFragment.compareDepartures((UserJourney) o1, (UserJourney) o2);
        }
    }
}
