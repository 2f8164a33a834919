package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.List;

/**
 * Told which stop point of a line was chosen, with the line's directions and the one shown.
 */
public interface OnStopPointClickedListener {
    void onStopPointClicked(Line line, StopPoint stopPoint, List<ScheduleDirection> directions, ScheduleDirection currentDirection);
}
