/*
 * Binds a timetable row laid out in a ConstraintLayout. It holds a line icon, station and train
 * labels, a start text, a boarding point, a real-time icon, a delay value with its Group, and an
 * UpcomingDepartureView. The inflate overloads inflate the layout and pass the root to bind. bind
 * fetches the nine children by id in a fixed order, aliases the root as containerItem, and builds
 * the binding only when nothing is missing. The first absent id is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesTimesboardItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardingPoint;

  /**
   * The same ConstraintLayout as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout containerItem;

  /**
   * A ConstraintLayout Group drives the visibility of the views it references in the layout.
   * Changing it can therefore show or hide several views at once.
   */
  @NonNull
  public final Group delayGroup;

  @NonNull
  public final TextView delayTimeValue;

  @NonNull
  public final LineIconViewV2 livIconTrain;

  @NonNull
  public final ImageView realTimeIcon;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tvNomStation;

  @NonNull
  public final TextView tvNumTrain;

  @NonNull
  public final UpcomingDepartureView upcomingDeparture;

  private NextDeparturesTimesboardItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boardingPoint, @NonNull ConstraintLayout containerItem,
      @NonNull Group delayGroup, @NonNull TextView delayTimeValue,
      @NonNull LineIconViewV2 livIconTrain, @NonNull ImageView realTimeIcon,
      @NonNull TextView startText, @NonNull TextView tvNomStation, @NonNull TextView tvNumTrain,
      @NonNull UpcomingDepartureView upcomingDeparture) {
    this.rootView = rootView;
    this.boardingPoint = boardingPoint;
    this.containerItem = containerItem;
    this.delayGroup = delayGroup;
    this.delayTimeValue = delayTimeValue;
    this.livIconTrain = livIconTrain;
    this.realTimeIcon = realTimeIcon;
    this.startText = startText;
    this.tvNomStation = tvNomStation;
    this.tvNumTrain = tvNumTrain;
    this.upcomingDeparture = upcomingDeparture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself, which is what bind expects.
    // The parent is still used for layout params.
    View root = inflater.inflate(R.layout.next_departures_timesboard_item_v2, parent, false);
    // Attaching is opt-in. With attachToParent true, parent has to be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go boardingPoint, delayGroup, delayTimeValue, livIconTrain, realTimeIcon,
      // startText, tvNomStation, tvNumTrain, upcomingDeparture. Each step overwrites id before its
      // lookup, so the error path always sees the id of the step that failed.
      id = R.id.boardingPoint;
      TextView boardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (boardingPoint == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException. That happens after boardingPoint is found but before any later child
      // is checked.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.delayGroup;
      Group delayGroup = ViewBindings.findChildViewById(rootView, id);
      if (delayGroup == null) {
        break missingId;
      }

      id = R.id.delayTimeValue;
      TextView delayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeValue == null) {
        break missingId;
      }

      id = R.id.livIconTrain;
      LineIconViewV2 livIconTrain = ViewBindings.findChildViewById(rootView, id);
      if (livIconTrain == null) {
        break missingId;
      }

      // For example, when delayTimeValue and livIconTrain are present but realTimeIcon is absent,
      // the break leaves id at R.id.realTimeIcon. The later startText through upcomingDeparture
      // are never looked up.
      id = R.id.realTimeIcon;
      ImageView realTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tvNomStation;
      TextView tvNomStation = ViewBindings.findChildViewById(rootView, id);
      if (tvNomStation == null) {
        break missingId;
      }

      id = R.id.tvNumTrain;
      TextView tvNumTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTrain == null) {
        break missingId;
      }

      id = R.id.upcomingDeparture;
      UpcomingDepartureView upcomingDeparture = ViewBindings.findChildViewById(rootView, id);
      if (upcomingDeparture == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The constructor receives the cast root
      // twice, once as rootView and once as containerItem.
      return new NextDeparturesTimesboardItemV2Binding((ConstraintLayout) rootView, boardingPoint,
          containerItem, delayGroup, delayTimeValue, livIconTrain, realTimeIcon, startText,
          tvNomStation, tvNumTrain, upcomingDeparture);
    }
    // The numeric id of the failing step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
