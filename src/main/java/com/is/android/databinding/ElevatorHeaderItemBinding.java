/*
 * Binds the elevator_header_item layout, a LinearLayout root holding two TextViews for a date and
 * a stop name, into one object with typed fields. inflate builds the view tree and passes the root
 * to bind. bind finds both children by id and throws a NullPointerException naming the first id
 * that is missing.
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

public final class ElevatorHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStopName;

  private ElevatorHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textStopName) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textStopName = textStopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root of the layout is returned and bound;
    // addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.elevator_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // text_date is searched first, so if both views are missing, the message names text_date.
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_stop_name;
      TextView textStopName = ViewBindings.findChildViewById(rootView, id);
      if (textStopName == null) {
        break missingId;
      }

      return new ElevatorHeaderItemBinding((LinearLayout) rootView, textDate, textStopName);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
