/*
 * Wraps a timesheet times legend item that has no child views to bind, exposing only its linear
 * layout root through getRoot. The inflate overloads build the layout without attaching it, add it
 * to a parent on request, and hand it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TimesheetTimesColumnsLegendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimesheetTimesColumnsLegendItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetTimesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetTimesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timesheet_times_columns_legend_item_view, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetTimesColumnsLegendItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException rather than a
    // missing-view error.
    return new TimesheetTimesColumnsLegendItemViewBinding((LinearLayout) rootView);
  }
}
