/*
 * Binds the views of the trip_results_v2_item_journey layout, a journey row with a LinearLayout
 * root, to typed final fields so callers skip repeated id lookups. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up twelve required child views by id and builds
 * the instance through the private constructor. Nothing changes after construction, and getRoot
 * returns the inflated LinearLayout. If the layout lacks any of the ids, bind fails with a
 * NullPointerException naming the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

public final class TripResultsV2ItemJourneyBinding implements ViewBinding {
  /**
   * The root view for this inflatable View Binding.
   */
  private final LinearLayout rootView;

  /**
   * Container for the percent, text and thermometer views declared below; like every public view
   * field here, it is non-null once bind has returned.
   */
  public final ConstraintLayout extendedInfo;

  public final TextView extendedInfoPercent;

  public final TextView extendedInfoText;

  public final ExtendedInfoThermometer extendedInfoThermo;

  public final TextView tripCost;

  public final LinearLayout tripResultJourneyOriginStivo;

  /**
   * Typed as ModesLinesFlowLayout, so the view with this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  public final ModesLinesFlowLayout tripResultsLayoutItinerary;

  public final TextView tripResultsTextArrival;

  public final TextView tripResultsTextDeparture;

  public final TextView tripResultsTextDuration;

  public final AppCompatTextView tripResultsTextDurationWalking;

  public final TextView tripResultsTextTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private TripResultsV2ItemJourneyBinding(LinearLayout rootView,
      ConstraintLayout extendedInfo, TextView extendedInfoPercent, TextView extendedInfoText,
      ExtendedInfoThermometer extendedInfoThermo, TextView tripCost,
      LinearLayout tripResultJourneyOriginStivo, ModesLinesFlowLayout tripResultsLayoutItinerary,
      TextView tripResultsTextArrival, TextView tripResultsTextDeparture,
      TextView tripResultsTextDuration, AppCompatTextView tripResultsTextDurationWalking,
      TextView tripResultsTextTitle) {
    this.rootView = rootView;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.tripCost = tripCost;
    this.tripResultJourneyOriginStivo = tripResultJourneyOriginStivo;
    this.tripResultsLayoutItinerary = tripResultsLayoutItinerary;
    this.tripResultsTextArrival = tripResultsTextArrival;
    this.tripResultsTextDeparture = tripResultsTextDeparture;
    this.tripResultsTextDuration = tripResultsTextDuration;
    this.tripResultsTextDurationWalking = tripResultsTextDurationWalking;
    this.tripResultsTextTitle = tripResultsTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given layout params from a container until
   * someone adds it to one.
   */
  @NonNull
  public static TripResultsV2ItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root's layout attributes
   * are resolved against it. Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static TripResultsV2ItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.trip_results_v2_item_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripResultsV2ItemJourneyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the block is left, it still
    // holds the id that was missing.
    int id;
    // Each break skips the constructor and lands on the error path after the block. Lookups run in
    // a fixed order, so the first absent view is the one reported. Example: if trip_cost is
    // absent, the four extended-info lookups succeed, id holds R.id.trip_cost at the break, and
    // the message ends with that id's resource name.
    missingId: {
      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

      id = R.id.trip_cost;
      TextView tripCost = ViewBindings.findChildViewById(rootView, id);
      if (tripCost == null) {
        break missingId;
      }

      id = R.id.trip_result_journey_origin_stivo;
      LinearLayout tripResultJourneyOriginStivo = ViewBindings.findChildViewById(rootView, id);
      if (tripResultJourneyOriginStivo == null) {
        break missingId;
      }

      id = R.id.trip_results_layout_itinerary;
      ModesLinesFlowLayout tripResultsLayoutItinerary = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsLayoutItinerary == null) {
        break missingId;
      }

      id = R.id.trip_results_text_arrival;
      TextView tripResultsTextArrival = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextArrival == null) {
        break missingId;
      }

      id = R.id.trip_results_text_departure;
      TextView tripResultsTextDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDeparture == null) {
        break missingId;
      }

      id = R.id.trip_results_text_duration;
      TextView tripResultsTextDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDuration == null) {
        break missingId;
      }

      id = R.id.trip_results_text_duration_walking;
      AppCompatTextView tripResultsTextDurationWalking = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDurationWalking == null) {
        break missingId;
      }

      id = R.id.trip_results_text_title;
      TextView tripResultsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new TripResultsV2ItemJourneyBinding((LinearLayout) rootView, extendedInfo,
          extendedInfoPercent, extendedInfoText, extendedInfoThermo, tripCost,
          tripResultJourneyOriginStivo, tripResultsLayoutItinerary, tripResultsTextArrival,
          tripResultsTextDeparture, tripResultsTextDuration, tripResultsTextDurationWalking,
          tripResultsTextTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
