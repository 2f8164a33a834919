/*
 * Wraps the schedules_stops_empty_search_item layout, exposing its star image and error text as
 * final typed fields. inflate creates the layout and hands its root to bind. bind looks up both
 * children by id in a fixed order and constructs the binding only if both are found; a missing
 * child ends in a NullPointerException that names its id.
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

public final class SchedulesStopsEmptySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView textError;

  private SchedulesStopsEmptySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStar, @NonNull TextView textError) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root; attaching,
    // when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.schedules_stops_empty_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // img_star is checked first, so if both views are absent the message names img_star.
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SchedulesStopsEmptySearchItemBinding((LinearLayout) rootView, imgStar, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
