/*
 * Binds a departure row laid out in a ConstraintLayout, holding an arrow, a destination, a vehicle
 * journey name and an UpcomingDepartureView for the time. The inflate overloads inflate the layout
 * and pass the root to bind. bind fetches each child by id in a fixed order and returns an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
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

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class NextDeparturesDirectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView destinationText;

  /**
   * This is the same object as rootView, so it needs no lookup and can never be reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout nextDepartureDirectItemRoot;

  @NonNull
  public final UpcomingDepartureView timeText;

  @NonNull
  public final TextView vehicleJourneyNameText;

  private NextDeparturesDirectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow, @NonNull TextView destinationText,
      @NonNull ConstraintLayout nextDepartureDirectItemRoot,
      @NonNull UpcomingDepartureView timeText, @NonNull TextView vehicleJourneyNameText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.destinationText = destinationText;
    this.nextDepartureDirectItemRoot = nextDepartureDirectItemRoot;
    this.timeText = timeText;
    this.vehicleJourneyNameText = vehicleJourneyNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself rather than the parent.
    // That root is what bind needs.
    View root = inflater.inflate(R.layout.next_departures_direct_item, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order arrow, destination_text, time_text, vehicle_journey_name_text. If
      // time_text is absent, id holds R.id.time_text when the block is left, so that view is
      // reported even if later ones are also missing.
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It is
      // reached only after arrow and destination_text were found.
      ConstraintLayout nextDepartureDirectItemRoot = (ConstraintLayout) rootView;

      id = R.id.time_text;
      UpcomingDepartureView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text;
      TextView vehicleJourneyNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText == null) {
        break missingId;
      }

      return new NextDeparturesDirectItemBinding((ConstraintLayout) rootView, arrow,
          destinationText, nextDepartureDirectItemRoot, timeText, vehicleJourneyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
