/*
 * Binds a day cell used for round trips, holding a day label and a single nested checkbox binding
 * under ID hour. bind looks up dayText first and then hour, and passes the hour view to
 * CalendarChooseDateAdPartialBinding.bind, so that view must be a LinearLayout with a checkHour
 * child. A missing outer view raises a NullPointerException naming its ID, while a failure inside
 * the nested view raises the nested binding's own exception.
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

public final class CalendarDayAdRoundtripPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  /**
   * The checkbox inside this cell is reached as hour.checkHour.
   */
  @NonNull
  public final CalendarChooseDateAdPartialBinding hour;

  private CalendarDayAdRoundtripPartialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayText, @NonNull CalendarChooseDateAdPartialBinding hour) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hour = hour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it by addView
    // only after inflation.
    View root = inflater.inflate(R.layout.calendar_day_ad_roundtrip_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour;
      View hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }
      // Any exception here comes from the included layout, so the reported ID is checkHour, not
      // hour.
      CalendarChooseDateAdPartialBinding binding_hour = CalendarChooseDateAdPartialBinding.bind(hour);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CalendarDayAdRoundtripPartialBinding((LinearLayout) rootView, dayText,
          binding_hour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
