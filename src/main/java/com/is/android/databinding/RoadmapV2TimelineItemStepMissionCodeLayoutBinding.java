/*
 * Binds the mission-code step layout, which holds three UpcomingMissionCodesView children joined
 * by two plain connector views. The inflate overloads inflate the layout resource and pass the
 * root to bind. bind looks the five children up by id in a fixed order, takes the root
 * LinearLayout as nextDepartureLayout, and builds the holder. If any lookup fails, it throws a
 * NullPointerException naming the first id not found.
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

import com.calberio.core.ui.transport.UpcomingMissionCodesView;
import com.is.android.R;

public final class RoadmapV2TimelineItemStepMissionCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcomingMissionCodesView first;

  /**
   * Connector view between first and second; it is typed only as View, so no specific widget
   * methods are available without a cast.
   */
  @NonNull
  public final View firstToSecond;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout nextDepartureLayout;

  @NonNull
  public final UpcomingMissionCodesView second;

  /**
   * Connector view between second and third, also held as a plain View.
   */
  @NonNull
  public final View secondToThird;

  @NonNull
  public final UpcomingMissionCodesView third;

  private RoadmapV2TimelineItemStepMissionCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UpcomingMissionCodesView first, @NonNull View firstToSecond,
      @NonNull LinearLayout nextDepartureLayout, @NonNull UpcomingMissionCodesView second,
      @NonNull View secondToThird, @NonNull UpcomingMissionCodesView third) {
    this.rootView = rootView;
    this.first = first;
    this.firstToSecond = firstToSecond;
    this.nextDepartureLayout = nextDepartureLayout;
    this.second = second;
    this.secondToThird = secondToThird;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the addView call below then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_mission_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so that a missing view can be reported by name.
    int id;
    // Lookups go first, firstToSecond, second, secondToThird, third. If both second and third are
    // missing, id ends at R.id.second and only that name is reported.
    missingId: {
      id = R.id.first;
      UpcomingMissionCodesView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstToSecond;
      View firstToSecond = ViewBindings.findChildViewById(rootView, id);
      if (firstToSecond == null) {
        break missingId;
      }

      // Cast of the root, not a lookup, so it cannot cause the missing-view path. A root that is
      // not a LinearLayout makes the cast fail.
      LinearLayout nextDepartureLayout = (LinearLayout) rootView;

      id = R.id.second;
      UpcomingMissionCodesView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondToThird;
      View secondToThird = ViewBindings.findChildViewById(rootView, id);
      if (secondToThird == null) {
        break missingId;
      }

      id = R.id.third;
      UpcomingMissionCodesView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepMissionCodeLayoutBinding((LinearLayout) rootView, first,
          firstToSecond, nextDepartureLayout, second, secondToThird, third);
    }
    // Reached only through a break, so id always holds the id of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
