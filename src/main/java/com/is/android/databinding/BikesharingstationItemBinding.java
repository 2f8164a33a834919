/*
 * Holds typed references to the ten named child views of the bike-sharing station list item, whose
 * root is a LinearLayout. inflate always inflates without attaching, adds the new view to parent
 * itself only when asked, and then binds that new root. bind looks each child up by id in a fixed
 * order and returns the holder only when all are found; otherwise it throws with the first missing
 * id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Every field is final and set only by the private constructor, reached only through bind once
 * every lookup has succeeded.
 */
public final class BikesharingstationItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it with no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bikesTxt;

  @NonNull
  public final RelativeLayout containerBikeAvailable;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final RelativeLayout containerPlacesAvailable;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placesAvailable;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  /**
   * Private so that instances come only from bind; the arguments are stored without checks.
   */
  private BikesharingstationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView bikesTxt, @NonNull RelativeLayout containerBikeAvailable,
      @NonNull LinearLayout containerInfo, @NonNull LinearLayout containerItem,
      @NonNull RelativeLayout containerPlacesAvailable, @NonNull TextView name,
      @NonNull TextView placesAvailable, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.address = address;
    this.bikesTxt = bikesTxt;
    this.containerBikeAvailable = containerBikeAvailable;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerPlacesAvailable = containerPlacesAvailable;
    this.name = name;
    this.placesAvailable = placesAvailable;
    this.text = text;
    this.text2 = text2;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets parent supply layout
    // parameters, while attaching is decided separately below.
    View root = inflater.inflate(R.layout.bikesharingstation_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so a parent
      // is required whenever attaching is asked for.
      parent.addView(root);
    }
    // The new root is bound, not parent, so parent's other children are never searched.
    return bind(root);
  }

  @NonNull
  public static BikesharingstationItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one ends in the exception below.
    int id;
    // Breaking out leaves id at the missing view's id, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bikes_txt;
      TextView bikesTxt = ViewBindings.findChildViewById(rootView, id);
      if (bikesTxt == null) {
        break missingId;
      }

      id = R.id.container_bike_available;
      RelativeLayout containerBikeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (containerBikeAvailable == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_item;
      LinearLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.container_places_available;
      RelativeLayout containerPlacesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (containerPlacesAvailable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.places_available;
      TextView placesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (placesAvailable == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BikesharingstationItemBinding((LinearLayout) rootView, address, bikesTxt,
          containerBikeAvailable, containerInfo, containerItem, containerPlacesAvailable, name,
          placesAvailable, text, text2);
    }
    // For example, if text2 is absent the message ends with its resource name, ending in id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
