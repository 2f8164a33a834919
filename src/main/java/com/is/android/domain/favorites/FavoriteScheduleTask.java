/*
 * Runnable that defers one favorite-schedule fetch for a line and stop area to whichever thread
 * runs it, using the integer action code to choose between the manager's static destination fetch
 * and direction fetch.
 */
package com.is.android.domain.favorites;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

public final class FavoriteScheduleTask implements Runnable {

    public final int action;
    public final FavoriteScheduleManager manager;
    public final Line line;
    public final StopArea stopArea;

    public FavoriteScheduleTask(
            final FavoriteScheduleManager manager,
            final Line line,
            final StopArea stopArea,
            final int action
    ) {
        this.action = action;
        this.manager = manager;
        this.line = line;
        this.stopArea = stopArea;
    }

    @Override
    public final void run() {
        // Action 0 fetches destinations; any other value, not only 1, falls through to the
        // direction fetch.
        switch (action) {
            case 0:
                FavoriteScheduleManager.fetchDestinations(manager, line, stopArea);
                break;
            default:
                FavoriteScheduleManager.fetchDirections(manager, line, stopArea);
                break;
        }
    }
}
