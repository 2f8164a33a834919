/*
 * Holds a nullable reference to the fragment's view and forwards each display call only while that
 * reference is set. attachView sets it and onPause clears it, so calls made between pause and the
 * next attach have no effect. manageDisruptions decides, from the selected tab and both lists,
 * whether the view shows a list, the empty state or Twitter.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.base.BasePresenter;

import java.util.List;

public class LineDisruptionsV2Presenter implements BasePresenter<LineDisruptionsV2MVP.View> {
    private LineDisruptionsV2MVP.View view;

    @Override
    public void attachView(LineDisruptionsV2MVP.View view) {
        this.view = view;
    }

    public void displayError(Exception exc) {
        if (isViewAttached()) {
            this.view.displayError(exc);
        }
    }

    public void displayLineDisruptions(List<LinesDisruption> disruptions, boolean isFuture) {
        if (isViewAttached()) {
            this.view.displayLineDisruptions(disruptions, isFuture);
        }
    }

    public void displayLoading() {
        if (isViewAttached()) {
            this.view.displayLoading();
        }
    }

    public void hideRefreshLoading() {
        if (isViewAttached()) {
            this.view.hideRefreshLoading();
        }
    }

    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Future always shows the future list, even when empty. Current with both lists empty shows
     * the empty state. Example: on Current with 0 current and 2 future items, this shows the empty
     * current list, not the empty state.
     */
    public void manageDisruptions(ViewType viewType, List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions) {
        if (!isViewAttached()) {
            return;
        }
        if (viewType == ViewType.Future) {
            this.view.displayLineDisruptions(futureDisruptions, true);
        } else if (currentDisruptions.isEmpty() && futureDisruptions.isEmpty() && viewType != ViewType.Twitter) {
            this.view.displayEmpty();
        } else if (viewType != ViewType.Twitter) {
            this.view.displayLineDisruptions(viewType == ViewType.Current ? currentDisruptions : futureDisruptions, false);
        } else if (viewType == ViewType.Twitter) {
            this.view.displayTwitter();
        }
    }

    @Override
    public void onPause() {
        // Detaching happens here only; onStart and onStop do nothing.
        this.view = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
