/*
 * Binds the next-departure step layout, a ConstraintLayout holding a label and three
 * UpcomingDepartureView slots. The inflate overloads inflate the layout resource and pass its root
 * to bind. bind finds each child by id, takes the root itself as nextDepartureLayout, and returns
 * a holder whose public fields are final. If a child is missing, bind throws a
 * NullPointerException with the name of the first id it could not find.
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

public final class RoadmapV2TimelineItemStepNextDepartureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Slot for the first upcoming departure; together with the second and third item fields it gives
   * three fixed slots.
   */
  @NonNull
  public final UpcomingDepartureView nextDepartureFirstItem;

  @NonNull
  public final TextView nextDepartureLabel;

  /**
   * The root ConstraintLayout itself, so getRoot() and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout nextDepartureLayout;

  @NonNull
  public final UpcomingDepartureView nextDepartureSecondItem;

  @NonNull
  public final UpcomingDepartureView nextDepartureThirdItem;

  private RoadmapV2TimelineItemStepNextDepartureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpcomingDepartureView nextDepartureFirstItem,
      @NonNull TextView nextDepartureLabel, @NonNull ConstraintLayout nextDepartureLayout,
      @NonNull UpcomingDepartureView nextDepartureSecondItem,
      @NonNull UpcomingDepartureView nextDepartureThirdItem) {
    this.rootView = rootView;
    this.nextDepartureFirstItem = nextDepartureFirstItem;
    this.nextDepartureLabel = nextDepartureLabel;
    this.nextDepartureLayout = nextDepartureLayout;
    this.nextDepartureSecondItem = nextDepartureSecondItem;
    this.nextDepartureThirdItem = nextDepartureThirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout, and the explicit addView then attaches it.
    // That addView call means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_next_departure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so that a missing view can be reported by name.
    int id;
    // Lookups run first item, label, second item, third item. The first one that returns null
    // leaves its id for the error message.
    missingId: {
      id = R.id.next_departure_first_item;
      // ViewBindings.findChildViewById searches below rootView, so the root itself is never
      // returned for this id.
      UpcomingDepartureView nextDepartureFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureFirstItem == null) {
        break missingId;
      }

      id = R.id.next_departure_label;
      TextView nextDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureLabel == null) {
        break missingId;
      }

      // Reuses the root instead of looking up a view, which needs the layout's top element to be a
      // ConstraintLayout; any other type throws ClassCastException.
      ConstraintLayout nextDepartureLayout = (ConstraintLayout) rootView;

      id = R.id.next_departure_second_item;
      UpcomingDepartureView nextDepartureSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureSecondItem == null) {
        break missingId;
      }

      id = R.id.next_departure_third_item;
      UpcomingDepartureView nextDepartureThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureThirdItem == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and nextDepartureLayout.
      return new RoadmapV2TimelineItemStepNextDepartureLayoutBinding((ConstraintLayout) rootView,
          nextDepartureFirstItem, nextDepartureLabel, nextDepartureLayout, nextDepartureSecondItem,
          nextDepartureThirdItem);
    }
    // For example, if only the third item is missing, id is R.id.next_departure_third_item, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
