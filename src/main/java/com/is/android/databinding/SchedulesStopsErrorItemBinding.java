/*
 * Exposes the errorText label and star image of the schedules_stops_error_item layout as final
 * fields. A binding is created only through bind, called directly or through inflate, and only
 * when both ids resolve under the root; otherwise bind throws with the resource name of the first
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesStopsErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imgStar;

  private SchedulesStopsErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull ImageView imgStar) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imgStar = imgStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind; a non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.schedules_stops_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // errorText is resolved before img_star, so when both are missing the exception reports
      // errorText.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SchedulesStopsErrorItemBinding((LinearLayout) rootView, errorText, imgStar);
    }
    // Uses the id of the failed lookup to build a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
