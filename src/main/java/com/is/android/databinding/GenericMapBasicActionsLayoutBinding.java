/*
 * Binds three map action buttons from a layout that is inflated straight into a caller's parent
 * instead of producing its own root. inflate adds the layout's views to the parent and then binds
 * against the parent itself. The parent therefore becomes the binding root, and the buttons are
 * searched for beneath it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericMapBasicActionsLayoutBinding implements ViewBinding {
  /**
   * Plain View with no cast, since the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton mapCenterToLocation;

  @NonNull
  public final ImageButton mapCenterToPoint;

  @NonNull
  public final ImageButton mapSatellite;

  private GenericMapBasicActionsLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton mapCenterToLocation, @NonNull ImageButton mapCenterToPoint,
      @NonNull ImageButton mapSatellite) {
    this.rootView = rootView;
    this.mapCenterToLocation = mapCenterToLocation;
    this.mapCenterToPoint = mapCenterToPoint;
    this.mapSatellite = mapSatellite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapBasicActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the argument's
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent; its return value is dropped because
    // bind works from parent.
    inflater.inflate(R.layout.generic_map_basic_actions_layout, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose descendants include all three ids, not only one set up by inflate.
   */
  @NonNull
  public static GenericMapBasicActionsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.map_center_to_location;
      ImageButton mapCenterToLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterToLocation == null) {
        break missingId;
      }

      id = R.id.map_center_to_point;
      ImageButton mapCenterToPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterToPoint == null) {
        break missingId;
      }

      id = R.id.map_satellite;
      ImageButton mapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (mapSatellite == null) {
        break missingId;
      }

      return new GenericMapBasicActionsLayoutBinding(rootView, mapCenterToLocation, mapCenterToPoint,
          mapSatellite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
