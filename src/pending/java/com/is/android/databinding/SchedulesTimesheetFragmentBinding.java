/*
 * Binds the schedules_timesheet_fragment layout to typed fields covering the header, the
 * destination selection, the error display, the loading indicator and the timesheet tables. Both
 * inflate overloads build the hierarchy and call bind. bind resolves all twenty child views by ID
 * in a fixed order and stops at the first one that is missing. The private constructor then copies
 * them into final fields, so callers depend on every listed view being present in the layout. Two
 * fields use the project's own schedule layout classes, so those IDs must point to views of
 * exactly those types.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.DestinationDisplaysLayout;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class SchedulesTimesheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView destName;

  @NonNull
  public final RelativeLayout destinationSelection;

  @NonNull
  public final TextView dir;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView firstLastDepartureInfoText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageButton imgSelection;

  @NonNull
  public final DestinationDisplaysLayout layoutDestinationDisplays;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableNotes;

  @NonNull
  public final TableLayout tableTimesheet;

  @NonNull
  public final HorizontalScrollView timesheetScroller;

  private SchedulesTimesheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView clock,
      @NonNull TextView dateTimeText, @NonNull TextView destName,
      @NonNull RelativeLayout destinationSelection, @NonNull TextView dir,
      @NonNull ImageView errorImage, @NonNull TextView errorMessage,
      @NonNull TextView firstLastDepartureInfoText, @NonNull LinearLayout header,
      @NonNull View headerDivider, @NonNull LinearLayout headerView,
      @NonNull ImageButton imgSelection,
      @NonNull DestinationDisplaysLayout layoutDestinationDisplays,
      @NonNull StopPointDirectionLayout layoutStopPointDirection, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton refreshButton, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableNotes, @NonNull TableLayout tableTimesheet,
      @NonNull HorizontalScrollView timesheetScroller) {
    this.rootView = rootView;
    this.clock = clock;
    this.dateTimeText = dateTimeText;
    this.destName = destName;
    this.destinationSelection = destinationSelection;
    this.dir = dir;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.firstLastDepartureInfoText = firstLastDepartureInfoText;
    this.header = header;
    this.headerDivider = headerDivider;
    this.headerView = headerView;
    this.imgSelection = imgSelection;
    this.layoutDestinationDisplays = layoutDestinationDisplays;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.scrollView = scrollView;
    this.tableNotes = tableNotes;
    this.tableTimesheet = tableTimesheet;
    this.timesheetScroller = timesheetScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attaching gives a free-standing view that the caller must add
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.schedules_timesheet_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the failed view. For
    // example, if clock through dir all exist but error_image is missing, the exception reports
    // error_image and no later IDs are checked.
    missingId: {
      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.destName;
      TextView destName = ViewBindings.findChildViewById(rootView, id);
      if (destName == null) {
        break missingId;
      }

      id = R.id.destinationSelection;
      RelativeLayout destinationSelection = ViewBindings.findChildViewById(rootView, id);
      if (destinationSelection == null) {
        break missingId;
      }

      id = R.id.dir;
      TextView dir = ViewBindings.findChildViewById(rootView, id);
      if (dir == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.firstLastDepartureInfoText;
      TextView firstLastDepartureInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstLastDepartureInfoText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      ImageButton imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.layout_destination_displays;
      // findChildViewById is generic, so this assignment casts the found view to
      // DestinationDisplaysLayout; a view of another class with this ID throws ClassCastException
      // instead of reaching the null check.
      DestinationDisplaysLayout layoutDestinationDisplays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestinationDisplays == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      // The same implicit cast applies here: the view must be a StopPointDirectionLayout or a
      // subclass of it.
      StopPointDirectionLayout layoutStopPointDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // MaterialButton comes from the Material Components library, and the view found here is cast
      // to it in the same implicit way.
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table_notes;
      TableLayout tableNotes = ViewBindings.findChildViewById(rootView, id);
      if (tableNotes == null) {
        break missingId;
      }

      id = R.id.table_timesheet;
      TableLayout tableTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (tableTimesheet == null) {
        break missingId;
      }

      id = R.id.timesheet_scroller;
      HorizontalScrollView timesheetScroller = ViewBindings.findChildViewById(rootView, id);
      if (timesheetScroller == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, such as the TextViews and the two TableLayouts, so swapped arguments would still
      // compile but would bind the wrong views.
      return new SchedulesTimesheetFragmentBinding((LinearLayout) rootView, clock, dateTimeText,
          destName, destinationSelection, dir, errorImage, errorMessage, firstLastDepartureInfoText,
          header, headerDivider, headerView, imgSelection, layoutDestinationDisplays,
          layoutStopPointDirection, progressBar, refreshButton, scrollView, tableNotes,
          tableTimesheet, timesheetScroller);
    }
    // This runs only after a break; a successful pass returns above and never reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
