/*
 * Wraps the views of one taxi trip row, a constraint layout holding a call button, a location icon
 * and four text views, so callers reach them as typed fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves every child once and either returns a fully
 * populated binding or throws, naming the first ID it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class TaxiTripItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView taxiCompanyName;

  @NonNull
  public final TextView taxiIcon;

  @NonNull
  public final TextView taxiLocation;

  private TaxiTripItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callButton, @NonNull TextView driverName,
      @NonNull ImageView icLocation, @NonNull TextView taxiCompanyName,
      @NonNull TextView taxiIcon, @NonNull TextView taxiLocation) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.driverName = driverName;
    this.icLocation = icLocation;
    this.taxiCompanyName = taxiCompanyName;
    this.taxiIcon = taxiIcon;
    this.taxiLocation = taxiLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row's own root rather than the
    // parent. Attaching is then done by hand, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.taxi_trip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiTripItemViewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view that was not found. Lookups run in field order, so if both driverName and taxiIcon were
    // absent the error would name driverName.
    missingId: {
      id = R.id.callButton;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.icLocation;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.taxiCompanyName;
      TextView taxiCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (taxiCompanyName == null) {
        break missingId;
      }

      id = R.id.taxiIcon;
      TextView taxiIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxiIcon == null) {
        break missingId;
      }

      id = R.id.taxiLocation;
      TextView taxiLocation = ViewBindings.findChildViewById(rootView, id);
      if (taxiLocation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new TaxiTripItemViewBinding((ConstraintLayout) rootView, callButton, driverName,
          icLocation, taxiCompanyName, taxiIcon, taxiLocation);
    }
    // getResourceName yields the package-qualified form, such as package:id/callButton, so the
    // message points to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
