/*
 * Wraps the views of the car_vehicle_item_old layout. inflate builds the view tree and hands it to
 * bind, which looks up five required TextViews under the root, casts the root to ConstraintLayout
 * and stores them all in final fields. If the layout lacks any of those ids, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CarVehicleItemOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autonomy;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView vehicleName;

  /**
   * Private, so instances come only from bind, which has already checked each view for null. root
   * and rootView receive the same ConstraintLayout.
   */
  private CarVehicleItemOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autonomy,
      @NonNull TextView description, @NonNull TextView distance, @NonNull ConstraintLayout root,
      @NonNull TextView vehicle, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.autonomy = autonomy;
    this.description = description;
    this.distance = distance;
    this.root = root;
    this.vehicle = vehicle;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVehicleItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the tree
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVehicleItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so the parent still supplies
    // layout params while bind gets the inflated root itself. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.car_vehicle_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVehicleItemOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.autonomy;
      TextView autonomy = ViewBindings.findChildViewById(rootView, id);
      if (autonomy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      return new CarVehicleItemOldBinding((ConstraintLayout) rootView, autonomy, description,
          distance, root, vehicle, vehicleName);
    }
    // Reached only through a break. For example, if autonomy was found but description was not, id
    // is R.id.description and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
