/*
 * Holds typed references to the views of one calendar day cell, including two nested checkbox
 * bindings for the start and end hours. bind checks nine IDs in a fixed order and stops at the
 * first one absent under the root, reporting that ID by resource name. The hourEnd and hourStart
 * views are each handed to CalendarChooseDateAdPartialBinding.bind, so each must itself be a
 * LinearLayout containing checkHour.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CalendarDayAdPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarRow;

  @NonNull
  public final TextView dayText;

  /**
   * Wraps the view with ID hourEnd; its checkbox is reached as hourEnd.checkHour.
   */
  @NonNull
  public final CalendarChooseDateAdPartialBinding hourEnd;

  @NonNull
  public final CalendarChooseDateAdPartialBinding hourStart;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView noDepartures;

  @NonNull
  public final RelativeLayout outwardHour;

  @NonNull
  public final LinearLayout returnHour;

  private CalendarDayAdPartialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarRow, @NonNull TextView dayText,
      @NonNull CalendarChooseDateAdPartialBinding hourEnd,
      @NonNull CalendarChooseDateAdPartialBinding hourStart,
      @NonNull LinearLayout hoursContainer, @NonNull TextView monthText,
      @NonNull TextView noDepartures, @NonNull RelativeLayout outwardHour,
      @NonNull LinearLayout returnHour) {
    this.rootView = rootView;
    this.calendarRow = calendarRow;
    this.dayText = dayText;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.hoursContainer = hoursContainer;
    this.monthText = monthText;
    this.noDepartures = noDepartures;
    this.outwardHour = outwardHour;
    this.returnHour = returnHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAdPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind runs on the layout's own root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_ad_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayAdPartialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.calendarRow;
      LinearLayout calendarRow = ViewBindings.findChildViewById(rootView, id);
      if (calendarRow == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hourEnd;
      // Fetched as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      View hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }
      // If the included view lacks checkHour, the nested bind throws with that inner ID, so the
      // message names checkHour rather than hourEnd and the outer break is not reached.
      CalendarChooseDateAdPartialBinding binding_hourEnd = CalendarChooseDateAdPartialBinding.bind(hourEnd);

      id = R.id.hourStart;
      View hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }
      CalendarChooseDateAdPartialBinding binding_hourStart = CalendarChooseDateAdPartialBinding.bind(hourStart);

      id = R.id.hoursContainer;
      LinearLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The lookup uses the layout ID no_departures, while the field uses the camel-case form
      // noDepartures.
      id = R.id.no_departures;
      TextView noDepartures = ViewBindings.findChildViewById(rootView, id);
      if (noDepartures == null) {
        break missingId;
      }

      id = R.id.outwardHour;
      RelativeLayout outwardHour = ViewBindings.findChildViewById(rootView, id);
      if (outwardHour == null) {
        break missingId;
      }

      id = R.id.returnHour;
      LinearLayout returnHour = ViewBindings.findChildViewById(rootView, id);
      if (returnHour == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CalendarDayAdPartialBinding((LinearLayout) rootView, calendarRow, dayText,
          binding_hourEnd, binding_hourStart, hoursContainer, monthText, noDepartures, outwardHour,
          returnHour);
    }
    // Example: if monthText is absent, id still holds R.id.monthText here, so the message ends
    // with its full resource name in the form package:id/monthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
