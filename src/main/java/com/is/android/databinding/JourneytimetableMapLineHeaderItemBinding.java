/*
 * Binds the two required children of the journeytimetable_map_line_header_item layout, a
 * RelativeLayout container and a mode ImageView, under a RelativeLayout root. inflate and bind
 * follow a fixed sequence: inflate detached, optionally addView, then bind resolves the ids in
 * order and throws on the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class JourneytimetableMapLineHeaderItemBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final RelativeLayout containerDepartureNow;

  public final ImageView mode;

  private JourneytimetableMapLineHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDepartureNow, @NonNull ImageView mode) {
    this.rootView = rootView;
    this.containerDepartureNow = containerDepartureNow;
    this.mode = mode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.journeytimetable_map_line_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // container_departure_now is checked before mode, so if both are absent the message names
    // container_departure_now.
    missingId: {
      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; other root types fail on this cast.
      return new JourneytimetableMapLineHeaderItemBinding((RelativeLayout) rootView,
          containerDepartureNow, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
