/*
 * Wraps one inflated timesheet-times row layout and exposes its LinearLayout root plus five
 * required child views as typed public fields. The inflate overloads funnel into bind, and callers
 * can also hand an already inflated view straight to bind. bind looks each child up by ID in a
 * fixed order. It either builds the holder or throws naming the first ID it could not find, so a
 * constructed instance always has every field set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class TimesheetTimesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView label;

  @NonNull
  public final LineIconViewV2 lineIconView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private TimesheetTimesItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalText, @NonNull TextView departureText,
      @NonNull TextView durationText, @NonNull TextView label,
      @NonNull LineIconViewV2 lineIconView) {
    this.rootView = rootView;
    this.arrivalText = arrivalText;
    this.departureText = departureText;
    this.durationText = durationText;
    this.label = label;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetTimesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetTimesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching afterwards with addView keeps bind working on that root while the
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.timesheet_times_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetTimesItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was
    // absent; the order only decides which ID is reported when several are missing.
    missingId: {
      id = R.id.arrival_text;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.departure_text;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose top view is not a LinearLayout fails here
      // with ClassCastException.
      return new TimesheetTimesItemViewBinding((LinearLayout) rootView, arrivalText, departureText,
          durationText, label, lineIconView);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing arrival_text
    // is reported by that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
