/*
 * Runs one of two MultiSearchPresenter actions chosen by an id fixed at construction: 0 shows
 * loading, and any other value applies the received data.
 */
package com.is.android.views.schedules.multisearch;

public final class MultiSearchPresenterRunnable implements Runnable {
    public final int id;
    public final MultiSearchPresenter presenter;

    public MultiSearchPresenterRunnable(MultiSearchPresenter multiSearchPresenter, int i) {
        this.id = i;
        this.presenter = multiSearchPresenter;
    }

    @Override
    public final void run() {
        // The presenter is read only when run executes, not when the runnable is created.
        switch (this.id) {
            case 0:
                MultiSearchPresenter.onShowLoading(this.presenter);
                return;
            default:
                MultiSearchPresenter.onSetReceivedData(this.presenter);
                return;
        }
    }
}
