/*
 * Wraps a timesheet schedules legend item whose layout exposes no child views, so the binding
 * holds only its frame layout root. inflate creates that root detached and adds it to the parent
 * only on request. bind checks the root for null before wrapping it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TimesheetSchedulesColumnsLegendItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TimesheetSchedulesColumnsLegendItemViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timesheet_schedules_columns_legend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with a ClassCastException.
    return new TimesheetSchedulesColumnsLegendItemViewBinding((FrameLayout) rootView);
  }
}
