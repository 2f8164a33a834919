/*
 * A callback contract that the line disruptions presenter drives: loading, empty, error and list
 * states, the Twitter tab, and enabling or checking the current and future time filters.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;

import java.util.List;

/**
 * What the line disruptions presenter asks of its screen.
 */
public interface LineDisruptionsV2MVP {

    interface View {
        void checkTimeFilter(boolean current);

        void displayEmpty();

        void displayError(Exception exc);

        void displayLineDisruptions(List<LinesDisruption> disruptions, boolean isFuture);

        void displayLoading();

        void displayTwitter();

        void enableTimeFilters(boolean currentEnabled, boolean futureEnabled);

        void hideRefreshLoading();
    }
}
