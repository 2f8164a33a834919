/*
 * Binds one timesheet entry to typed fields: a linear layout holding a first text view and two
 * nested linear layouts, the time sheet container and the timetable batch. Both inflate overloads
 * end in bind, which resolves the three children in turn and throws with the resource name of the
 * first one it cannot find. A returned binding therefore has every field set.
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

public final class TimesheetItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final LinearLayout timeSheetContainer;

  @NonNull
  public final LinearLayout timetableBatch;

  private TimesheetItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView first,
      @NonNull LinearLayout timeSheetContainer, @NonNull LinearLayout timetableBatch) {
    this.rootView = rootView;
    this.first = first;
    this.timeSheetContainer = timeSheetContainer;
    this.timetableBatch = timetableBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the entry's own root, which bind then casts to
    // LinearLayout; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.timesheet_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetItemViewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // IDs are tried in the order first, time_sheet_container, timetable_batch. id is reassigned
    // before each lookup, so after a break it holds the ID that failed, such as
    // time_sheet_container when only that container is missing.
    missingId: {
      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.time_sheet_container;
      LinearLayout timeSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSheetContainer == null) {
        break missingId;
      }

      id = R.id.timetable_batch;
      LinearLayout timetableBatch = ViewBindings.findChildViewById(rootView, id);
      if (timetableBatch == null) {
        break missingId;
      }

      return new TimesheetItemViewBinding((LinearLayout) rootView, first, timeSheetContainer,
          timetableBatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
