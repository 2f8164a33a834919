/*
 * Wraps the inflated favorite_nextdepartures_partial tree, whose root is a LinearLayout, and
 * exposes eleven required children. They include three departure containers, an info container, a
 * modes container, a LineIconView, a name text, two images, a no-departures container and a
 * loading container. inflate creates the tree and hands it to bind. bind looks the children up one
 * by one and calls the private constructor only after all eleven are found, so every public field
 * is non-null. The first child that is absent stops the search, and its resource name is reported
 * in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class FavoriteNextdeparturesPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final RelativeLayout containerDeparture1;

  @NonNull
  public final RelativeLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RelativeLayout containerModes;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final RelativeLayout noNextDepartures;

  /**
   * Unlike the item layout, where this id names a ProgressBar, here the spinner is a
   * RelativeLayout, so code must treat it as a container.
   */
  @NonNull
  public final RelativeLayout spinner;

  private FavoriteNextdeparturesPartialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture1,
      @NonNull RelativeLayout containerDeparture2,
      @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
      @NonNull RelativeLayout containerModes, @NonNull LineIconView lineIconView,
      @NonNull TextView name, @NonNull ImageView nextButtonImage,
      @NonNull RelativeLayout noNextDepartures, @NonNull RelativeLayout spinner) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.containerModes = containerModes;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.noNextDepartures = noNextDepartures;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when requested; a true attachToParent
    // with a null parent fails in addView before bind runs.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The local id is reassigned before every lookup, so after a break it still names the child
    // that was not found.
    missingId: {
      // Children are checked in this order and the first absent one is the only one named; with
      // bus_now and name both absent, only bus_now appears in the message.
      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      RelativeLayout containerDeparture1 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      RelativeLayout containerDeparture2 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture2 == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_modes;
      RelativeLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      // LineIconView is an app view type; the same id is also required by the selection item
      // layout, each layout resolving it within its own root.
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButtonImage;
      ImageView nextButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonImage == null) {
        break missingId;
      }

      id = R.id.no_next_departures;
      RelativeLayout noNextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (noNextDepartures == null) {
        break missingId;
      }

      id = R.id.spinner;
      // A view of another type under R.id.spinner makes this assignment throw ClassCastException
      // instead of the missing-view error.
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws ClassCastException
      // only after all eleven children were found.
      return new FavoriteNextdeparturesPartialBinding((LinearLayout) rootView, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo,
          containerModes, lineIconView, name, nextButtonImage, noNextDepartures, spinner);
    }
    // With only no_next_departures absent, the message ends in "id/no_next_departures".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
