/*
 * Binds the schedules_stops_item layout, exposing a city label, a name label and two LinearLayout
 * containers as final fields. inflate produces the layout root and passes it to bind. bind
 * resolves the four children in the order city, container_id, container_modes, name, and
 * constructs the binding only when every one is found; the first miss stops the search and is
 * reported by resource name in a NullPointerException.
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

public final class SchedulesStopsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout for the
   * assignment to succeed; the same holds for containerModes.
   */
  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  private SchedulesStopsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.city = city;
    this.containerId = containerId;
    this.containerModes = containerModes;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root itself is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.schedules_stops_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: with city and name both missing, only city is named.
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container_id;
      LinearLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new SchedulesStopsItemBinding((LinearLayout) rootView, city, containerId,
          containerModes, name);
    }
    // id still holds the failed lookup, which is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
