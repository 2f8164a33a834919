/*
 * Gives typed access to five child views of a layout whose root must be a LinearLayout. Either
 * inflate overload creates the layout, can add it to a parent, and hands its root to bind. bind
 * finds each required child by id in a fixed order, and getRoot returns that same root. If a child
 * is absent, bind throws an exception naming the first id not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineFooterItemCo2DetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, so bind works only when the layout root
   * has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout co2CarLayout;

  @NonNull
  public final TextView co2Savings;

  @NonNull
  public final LinearLayout co2SavingsLayout;

  @NonNull
  public final TextView tauxCo2;

  @NonNull
  public final TextView tauxCo2Car;

  private RoadmapV2TimelineFooterItemCo2DetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout co2CarLayout, @NonNull TextView co2Savings,
      @NonNull LinearLayout co2SavingsLayout, @NonNull TextView tauxCo2,
      @NonNull TextView tauxCo2Car) {
    this.rootView = rootView;
    this.co2CarLayout = co2CarLayout;
    this.co2Savings = co2Savings;
    this.co2SavingsLayout = co2SavingsLayout;
    this.tauxCo2 = tauxCo2;
    this.tauxCo2Car = tauxCo2Car;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself and parent only
    // supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.co2_car_layout;
      // A view with this id but a different class fails the generic cast with a ClassCastException
      // rather than counting as missing.
      LinearLayout co2CarLayout = ViewBindings.findChildViewById(rootView, id);
      if (co2CarLayout == null) {
        break missingId;
      }

      id = R.id.co2_savings;
      TextView co2Savings = ViewBindings.findChildViewById(rootView, id);
      if (co2Savings == null) {
        break missingId;
      }

      id = R.id.co2_savings_layout;
      LinearLayout co2SavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (co2SavingsLayout == null) {
        break missingId;
      }

      id = R.id.taux_co2;
      TextView tauxCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tauxCo2 == null) {
        break missingId;
      }

      id = R.id.taux_co2_car;
      TextView tauxCo2Car = ViewBindings.findChildViewById(rootView, id);
      if (tauxCo2Car == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root of another type that contains all
      // five ids therefore fails here with a ClassCastException, not with the missing-view
      // exception.
      return new RoadmapV2TimelineFooterItemCo2DetailsBinding((LinearLayout) rootView, co2CarLayout,
          co2Savings, co2SavingsLayout, tauxCo2, tauxCo2Car);
    }
    // id is the first lookup that came back null; getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
