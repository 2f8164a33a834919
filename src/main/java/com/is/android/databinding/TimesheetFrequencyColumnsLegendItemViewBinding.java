/*
 * Gives typed access to a legend item for timesheet frequency columns, a linear layout containing
 * one value text view. inflate builds the layout detached, adds it to the parent only on request,
 * and passes it to bind. bind returns the binding or throws with the resource name of the missing
 * value view.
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

public final class TimesheetFrequencyColumnsLegendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value;

  private TimesheetFrequencyColumnsLegendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this item's root instead of the parent, so bind
    // always receives the item view; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.timesheet_frequency_columns_legend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // With a single lookup, any failure here names the value ID.
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new TimesheetFrequencyColumnsLegendItemViewBinding((LinearLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
