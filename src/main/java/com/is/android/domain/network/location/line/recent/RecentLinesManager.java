/*
 * Keeps a most-recent-first history of lines on top of RecentLinesDatabase. Re-adding a line
 * already stored deletes its rows and inserts it again, so it gets a higher id and comes first in
 * getRecentLines.
 */
package com.is.android.domain.network.location.line.recent;

import android.content.Context;

import com.calberio.instantbase.model.line.Line;

import java.util.List;

public class RecentLinesManager {
    private RecentLinesDatabase db;
    private Context mContext;

    public RecentLinesManager(Context context) {
        mContext = context;
        db = new RecentLinesDatabase(context);
    }

    private boolean doesExists(Line line) {
        return db.checkIfExists(line);
    }

    /**
     * Both branches finish with an insert; only an existing line has its old rows deleted first.
     */
    public void addBusLineHistory(Line line) {
        if (!doesExists(line)) {
            db.addLine(line);
        } else {
            removeRecentLines(line);
            db.addLine(line);
        }
    }

    public List<Line> getRecentLines() {
        return db.getRecentLines();
    }

    public void removeRecentLines(Line line) {
        if (doesExists(line)) {
            db.removeLine(line);
        }
    }
}
