/*
 * Turns Timetable entries into map markers, each with an id, a position, a title and a departure
 * snippet. A null entry yields null for each of these, except the snippet, which is empty whenever
 * NetworkIds.isMapApps() holds.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.calberio.maps.model.LatLng;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.date.DateTools;

public class TimetableOverlay extends MapOverlay<Timetable> {

  public TimetableOverlay(Context context) {
    super(context, R.drawable.ic_marker);
  }

  public TimetableOverlay(Context context, int iconId) {
    super(context, iconId);
  }

  @Override
  public String getItemId(Timetable t) {
    // The marker id joins the vehicle journey and the stop area with a pipe, so one journey at two
    // stop areas gives two distinct markers.
    return t != null ? t.getVehicleJourney() + "|" + t.getStopareaid() : null;
  }

  @Override
  public LatLng getLatLngPosition(Timetable t) {
    return t != null ? t.getPosition() : null;
  }

  @Override
  public String getTitle(Timetable t) {
    return (t != null ? t.getStoppointname() : null);
  }

  @Override
  public String getSnippet(Timetable t) {
    // On map apps the snippet is always empty. Otherwise it is the localized departure label, a
    // space, then the hours from DateTools.
    return (!NetworkIds.isMapApps() ?
        (t != null ? getContext().getResources().getString(com.calberio.core.R.string.departureat) + " " + DateTools.getHours(t.getDeparturedatetime(), t) : null) : "");
  }
}
