/*
 * Binds a layout whose root is a LinearLayout holding one AppCompatCheckBox with ID checkHour,
 * either by inflating that layout or by wrapping a view that is already inflated. Both inflate
 * overloads end in bind, which finds the checkbox and builds the holder. The day-cell bindings in
 * this package call bind on their included hour views to reuse this one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CalendarChooseDateAdPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkHour;

  private CalendarChooseDateAdPartialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkHour) {
    this.rootView = rootView;
    this.checkHour = checkHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_choose_date_ad_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.checkHour;
      AppCompatCheckBox checkHour = ViewBindings.findChildViewById(rootView, id);
      if (checkHour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // checkHour was found.
      return new CalendarChooseDateAdPartialBinding((LinearLayout) rootView, checkHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
