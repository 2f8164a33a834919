/*
 * Gives typed access to seven child views of a layout with a LinearLayout root. The inflate
 * overloads create the root, optionally add it to a parent, and pass it to bind. bind checks each
 * id in a fixed order and stops at the first one that is absent, throwing an exception that names
 * it. Only a fully resolved set of views reaches the private constructor, so every public field is
 * non-null once a binding exists.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding implements ViewBinding {
  /**
   * This is the bound view cast to LinearLayout, so the layout root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final ImageView ticketCovered;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final MaterialButton ticketPrimaryAction;

  @NonNull
  public final MaterialButton ticketSecondaryAction;

  /**
   * Private so that the only way to obtain an instance is through bind's checked lookups.
   */
  private RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonWrapper, @NonNull ImageView ticketCovered,
      @NonNull TextView ticketInfo, @NonNull TextView ticketName, @NonNull TextView ticketPrice,
      @NonNull MaterialButton ticketPrimaryAction,
      @NonNull MaterialButton ticketSecondaryAction) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.ticketCovered = ticketCovered;
    this.ticketInfo = ticketInfo;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
    this.ticketPrimaryAction = ticketPrimaryAction;
    this.ticketSecondaryAction = ticketSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, which gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding bind(
      @NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_wrapper;
      ConstraintLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.ticket_covered;
      ImageView ticketCovered = ViewBindings.findChildViewById(rootView, id);
      if (ticketCovered == null) {
        break missingId;
      }

      id = R.id.ticket_info;
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_primary_action;
      // Lookups are scoped to this rootView, so the same id being used in another layout does not
      // interfere here.
      MaterialButton ticketPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrimaryAction == null) {
        break missingId;
      }

      id = R.id.ticket_secondary_action;
      MaterialButton ticketSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketSecondaryAction == null) {
        break missingId;
      }

      // The cast comes after all seven lookups succeed, so a root of the wrong type surfaces as a
      // ClassCastException here rather than as a missing-view error.
      return new RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding((LinearLayout) rootView,
          buttonWrapper, ticketCovered, ticketInfo, ticketName, ticketPrice, ticketPrimaryAction,
          ticketSecondaryAction);
    }
    // The message names the first id whose lookup returned null; getResourceName yields a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
