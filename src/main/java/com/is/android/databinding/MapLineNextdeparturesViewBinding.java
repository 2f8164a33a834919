/*
 * Gives typed access to the views of the map_line_nextdepartures_view layout, rooted at a
 * LinearLayout. Inflating goes through bind, which looks up twelve required children, among them
 * three departure containers, a spinner and a no-departures layout. It builds the binding only
 * once every one of them is found. The binding holds final references and never changes the views
 * itself. bind may also be called directly on a view already inflated from this layout.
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

public final class MapLineNextdeparturesViewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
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
  public final LinearLayout containerModes;

  @NonNull
  public final ImageView diversion;

  /**
   * Typed as LineIconView; bind hands back whatever view carries this ID, so the layout must
   * declare this exact class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final RelativeLayout noNextDeparturesLayout;

  @NonNull
  public final RelativeLayout spinner;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private MapLineNextdeparturesViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture1,
      @NonNull RelativeLayout containerDeparture2, @NonNull RelativeLayout containerDepartureNow,
      @NonNull LinearLayout containerInfo, @NonNull LinearLayout containerModes,
      @NonNull ImageView diversion, @NonNull LineIconView lineIconView, @NonNull TextView name,
      @NonNull ImageView nextButtonImage, @NonNull RelativeLayout noNextDeparturesLayout,
      @NonNull RelativeLayout spinner) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.containerModes = containerModes;
    this.diversion = diversion;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.noNextDeparturesLayout = noNextDeparturesLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the returned root then
    // has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as this layout's root. With true the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.map_line_nextdepartures_view, parent, false);
    // parent is only dereferenced when attaching, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id still set to
    // the failing ID. Example: if the first two views exist but container_departure2 is missing,
    // the third lookup breaks and the message names container_departure2.
    missingId: {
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
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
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

      // Casting requires the root to be a LinearLayout; another type throws ClassCastException
      // instead of the missing-view error.
      return new MapLineNextdeparturesViewBinding((LinearLayout) rootView, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo,
          containerModes, diversion, lineIconView, name, nextButtonImage, noNextDeparturesLayout,
          spinner);
    }
    // Only reached via a break, so id is always one of the twelve looked-up IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the non-null return
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
