/*
 * Gives typed access to a layout whose LinearLayout root holds one required MaterialButton.
 * inflate creates the root, adds it to a parent only on request, and passes it to bind. bind finds
 * the button or throws an exception naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ticketPrimaryAction;

  private RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding(
      @NonNull LinearLayout rootView, @NonNull MaterialButton ticketPrimaryAction) {
    this.rootView = rootView;
    this.ticketPrimaryAction = ticketPrimaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_buy_all_tickets_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding bind(
      @NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ticket_primary_action;
      // This is the only required child, so the exception below can name only this id.
      MaterialButton ticketPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrimaryAction == null) {
        break missingId;
      }

      // The root cast happens after the button lookup succeeds, so a wrong root type is reported
      // by a ClassCastException here.
      return new RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding((LinearLayout) rootView, ticketPrimaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
