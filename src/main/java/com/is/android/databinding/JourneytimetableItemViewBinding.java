/*
 * Gives typed access to the ten required child views of the journeytimetable_item_view layout,
 * whose root is a RelativeLayout. The children are three TextViews, three ImageViews, three
 * RelativeLayout containers and a ThermometerView. Views come either from inflate, which always
 * ends in bind, or from passing an existing root to bind. bind searches each id in a fixed order
 * and constructs the binding only when none is missing, so every public field is non-null after
 * construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.timeline.ThermometerView;

public final class JourneytimetableItemViewBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView busNow;

  public final RelativeLayout containerDeparture;

  public final RelativeLayout containerDepartureNow;

  public final TextView departureTimeText;

  public final TextView departureUnit;

  public final ImageView diversion;

  public final RelativeLayout messageView;

  public final TextView name;

  public final ImageView realtime;

  public final ThermometerView thermometerview;

  private JourneytimetableItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture,
      @NonNull RelativeLayout containerDepartureNow, @NonNull TextView departureTimeText,
      @NonNull TextView departureUnit, @NonNull ImageView diversion,
      @NonNull RelativeLayout messageView, @NonNull TextView name, @NonNull ImageView realtime,
      @NonNull ThermometerView thermometerview) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture = containerDeparture;
    this.containerDepartureNow = containerDepartureNow;
    this.departureTimeText = departureTimeText;
    this.departureUnit = departureUnit;
    this.diversion = diversion;
    this.messageView = messageView;
    this.name = name;
    this.realtime = realtime;
    this.thermometerview = thermometerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflation never attaches; the optional addView below does
    // that and needs a non-null parent.
    View root = inflater.inflate(R.layout.journeytimetable_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableItemViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. A failed lookup breaks out of the labeled block with
    // id still holding that view's id, so only the first missing view in this order is reported;
    // for example bus_now is named before name when both are absent.
    int id;
    missingId: {
      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure;
      RelativeLayout containerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.departure_time_text;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.departure_unit;
      TextView departureUnit = ViewBindings.findChildViewById(rootView, id);
      if (departureUnit == null) {
        break missingId;
      }

      id = R.id.diversion;
      ImageView diversion = ViewBindings.findChildViewById(rootView, id);
      if (diversion == null) {
        break missingId;
      }

      id = R.id.message_view;
      RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realtime;
      ImageView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.thermometerview;
      ThermometerView thermometerview = ViewBindings.findChildViewById(rootView, id);
      if (thermometerview == null) {
        break missingId;
      }

      // The lookups above do not check the root type; a root of another type throws
      // ClassCastException at this cast.
      return new JourneytimetableItemViewBinding((RelativeLayout) rootView, busNow,
          containerDeparture, containerDepartureNow, departureTimeText, departureUnit, diversion,
          messageView, name, realtime, thermometerview);
    }
    // getResourceName turns the numeric id into its resource name for the message; callers
    // handling a missing view see a NullPointerException from this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
