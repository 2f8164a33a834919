package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

/**
 * Told which stop area of a line was chosen in the line's stops list.
 */
public interface OnStopAreaClickedListener {
    void onStopAreaClicked(Line line, StopArea stopArea);
}
