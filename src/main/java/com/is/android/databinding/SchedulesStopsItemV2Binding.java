/*
 * Binds the schedules_stops_item_v2 layout, exposing an accessibility image, city and name labels,
 * two LinearLayout containers and a stop menu image as final fields. inflate builds the layout and
 * passes the root to bind. bind resolves all six children by id in a fixed order and returns a
 * binding only if every one is present; otherwise it throws NullPointerException with the resource
 * name of the first missing view.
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

public final class SchedulesStopsItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field: a layout without accessibility_info fails in bind, even if
   * the caller never uses this view.
   */
  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  /**
   * Looked up last, so it is named in the error only when the five earlier views were all found.
   */
  @NonNull
  public final ImageView stopMenu;

  private SchedulesStopsItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull TextView city,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
      @NonNull TextView name, @NonNull ImageView stopMenu) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.city = city;
    this.containerId = containerId;
    this.containerModes = containerModes;
    this.name = name;
    this.stopMenu = stopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.schedules_stops_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsItemV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first: if accessibility_info and stop_menu are both absent, the message names
      // accessibility_info.
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityInfo == null) {
        break missingId;
      }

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

      // An ImageView is required here; a view of another type under this id breaks the assignment.
      id = R.id.stop_menu;
      ImageView stopMenu = ViewBindings.findChildViewById(rootView, id);
      if (stopMenu == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SchedulesStopsItemV2Binding((LinearLayout) rootView, accessibilityInfo, city,
          containerId, containerModes, name, stopMenu);
    }
    // Converts the id of the failed lookup into its package:type/entry name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
