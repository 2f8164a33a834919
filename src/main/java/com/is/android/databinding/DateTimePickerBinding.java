/*
 * Wraps the date_time_picker layout: a LinearLayout root with a NumberPicker, a TimePicker and a
 * title text. inflate builds the tree and passes it to bind. bind looks up datePicker, timePicker
 * and title in that order and throws a NullPointerException naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A viewbinding-generated utility class to access layout views in {@code date_time_picker.xml}.
 *
 * @see DateTimePickerBinding#bind(View)
 * @see DateTimePickerBinding#inflate(LayoutInflater)
 * @see DateTimePickerBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class DateTimePickerBinding implements ViewBinding {
  /**
   * This is the root of the layout, and bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the specified id: {@code datePicker}
   *
   * @see DateTimePickerBinding#bind(View)
   */
  @NonNull
  public final NumberPicker datePicker;

  /**
   * The view with the specified id: {@code timePicker}
   *
   * @see DateTimePickerBinding#bind(View)
   */
  @NonNull
  public final TimePicker timePicker;

  /**
   * The view with the specified id: {@code title}
   *
   * @see DateTimePickerBinding#bind(View)
   */
  @NonNull
  public final TextView title;

  private DateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker datePicker,
      @NonNull TimePicker timePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout's root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the missing view's id.
    int id;
    missingId: {
      id = R.id.datePicker;
      // The view found under this id must be a NumberPicker, or the assignment fails with
      // ClassCastException.
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DateTimePickerBinding((LinearLayout) rootView, datePicker, timePicker, title);
    }
    // Example: with no timePicker in the layout, the block is left with id equal to
    // R.id.timePicker, and that id's resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
