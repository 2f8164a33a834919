/*
 * Holds typed references to the three children of the ridesharingpark_item layout, whose root is a
 * ConstraintLayout: parkName, parkPicture and parkPlace. inflate inflates the layout and
 * optionally attaches it, then bind looks up each child by id. bind builds the instance only when
 * all three are present, and otherwise throws a NullPointerException naming the first id that was
 * not found.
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

public final class RidesharingparkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final ImageView parkPicture;

  @NonNull
  public final TextView parkPlace;

  private RidesharingparkItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView parkName,
      @NonNull ImageView parkPicture, @NonNull TextView parkPlace) {
    this.rootView = rootView;
    this.parkName = parkName;
    this.parkPicture = parkPicture;
    this.parkPlace = parkPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingparkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingparkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView, so the root is returned rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ridesharingpark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingparkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id;
    // the block is left only by break, because success returns from inside it.
    missingId: {
      id = R.id.park_name;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.park_picture;
      ImageView parkPicture = ViewBindings.findChildViewById(rootView, id);
      if (parkPicture == null) {
        break missingId;
      }

      id = R.id.park_place;
      TextView parkPlace = ViewBindings.findChildViewById(rootView, id);
      if (parkPlace == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new RidesharingparkItemBinding((ConstraintLayout) rootView, parkName, parkPicture,
          parkPlace);
    }
    // Lookups run in the order name, picture, place, so when more than one view is missing, the
    // message names the earliest of them in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
