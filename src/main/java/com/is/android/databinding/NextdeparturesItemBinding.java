/*
 * Turns the nextdepartures_item layout into one object whose public final fields hold fifteen
 * views, with the ConstraintLayout root reachable through getRoot. Both inflate overloads create
 * the tree and pass it to bind. bind finds fourteen of the views by id beneath the root in a fixed
 * order and reuses the root itself for the fifteenth. Any id that cannot be found aborts bind with
 * a NullPointerException naming it, so a binding that is returned never holds a null view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class NextdeparturesItemBinding implements ViewBinding {
  /**
   * The same object as nextDeparturesItemContainer; both fields refer to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final FrameLayout containerDeparture1;

  @NonNull
  public final FrameLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final ImageView diversion;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final LinearLayout nextDepartureText;

  @NonNull
  public final ConstraintLayout nextDeparturesItemContainer;

  @NonNull
  public final RelativeLayout noNextDeparturesLayout;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView subnetwork;

  /**
   * Private and called only from bind, once every lookup has succeeded.
   */
  private NextdeparturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull ImageView busNow,
      @NonNull FrameLayout containerDeparture1, @NonNull FrameLayout containerDeparture2,
      @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
      @NonNull ImageView diversion, @NonNull LineIconView lineIconView, @NonNull TextView name,
      @NonNull ImageView nextButtonImage, @NonNull LinearLayout nextDepartureText,
      @NonNull ConstraintLayout nextDeparturesItemContainer,
      @NonNull RelativeLayout noNextDeparturesLayout, @NonNull RelativeLayout spinner,
      @NonNull TextView subnetwork) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.diversion = diversion;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.nextDepartureText = nextDepartureText;
    this.nextDeparturesItemContainer = nextDeparturesItemContainer;
    this.noNextDeparturesLayout = noNextDeparturesLayout;
    this.spinner = spinner;
    this.subnetwork = subnetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is then added with
   * addView.
   */
  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Parent serves only to give the root fitting layout
    // parameters, and the manual addView that follows does the attaching, so the same root reaches
    // bind in both cases.
    View root = inflater.inflate(R.layout.nextdepartures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout. The cast partway through throws
   * ClassCastException before the remaining lookups run, and the final constructor call casts it
   * again.
   */
  @NonNull
  public static NextdeparturesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A failed lookup breaks out at once, leaving id set to that view's id; the views after it
      // are not searched.
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      FrameLayout containerDeparture1 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      FrameLayout containerDeparture2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.diversion;
      ImageView diversion = ViewBindings.findChildViewById(rootView, id);
      if (diversion == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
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

      id = R.id.next_departure_text;
      LinearLayout nextDepartureText = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureText == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than looked up, because
      // findChildViewById searches only the views below the root and would not return the root.
      // This step does not touch id, so an error from a later lookup still names the right view.
      ConstraintLayout nextDeparturesItemContainer = (ConstraintLayout) rootView;

      id = R.id.no_next_departures_layout;
      RelativeLayout noNextDeparturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNextDeparturesLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subnetwork;
      TextView subnetwork = ViewBindings.findChildViewById(rootView, id);
      if (subnetwork == null) {
        break missingId;
      }

      return new NextdeparturesItemBinding((ConstraintLayout) rootView, accessibilityInfo, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo, diversion,
          lineIconView, name, nextButtonImage, nextDepartureText, nextDeparturesItemContainer,
          noNextDeparturesLayout, spinner, subnetwork);
    }
    // For example, if subnetwork is the missing view, every earlier lookup has passed and id
    // equals R.id.subnetwork. The message then ends with its resource name, of the form
    // package:id/subnetwork.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
