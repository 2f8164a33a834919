/*
 * Wraps the favorites_next_departures_v2_generic_item layout, whose root is a ConstraintLayout,
 * and exposes fourteen of its children as final typed fields. The inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by id in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not resolve. Layout helpers such as the two Barrier fields and the Group are required exactly
 * like visible widgets, so a layout without one of them makes bind fail.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;

public final class FavoritesNextDeparturesV2GenericItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView cityStopArea;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup. Every other
   * field needs the view found under its id to be of the declared class or a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteStopArea;

  @NonNull
  public final LineInfoLayout lineInfoLayout;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final LinearLayout realtimeLayout;

  @NonNull
  public final Group showScheduleGroup;

  @NonNull
  public final TextView showSchedules;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toValue;

  /**
   * Private, with bind as its only caller. It stores the already-checked views one to one into the
   * final fields.
   */
  private FavoritesNextDeparturesV2GenericItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull TextView cityStopArea,
      @NonNull View divider, @NonNull ImageView favoriteStopArea,
      @NonNull LineInfoLayout lineInfoLayout, @NonNull AppCompatImageButton menu,
      @NonNull ModeIconView modeIconView, @NonNull LinearLayout realtimeLayout,
      @NonNull Group showScheduleGroup, @NonNull TextView showSchedules,
      @NonNull TextView stopName, @NonNull TextView toLabel, @NonNull TextView toValue) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.cityStopArea = cityStopArea;
    this.divider = divider;
    this.favoriteStopArea = favoriteStopArea;
    this.lineInfoLayout = lineInfoLayout;
    this.menu = menu;
    this.modeIconView = modeIconView;
    this.realtimeLayout = realtimeLayout;
    this.showScheduleGroup = showScheduleGroup;
    this.showSchedules = showSchedules;
    this.stopName = stopName;
    this.toLabel = toLabel;
    this.toValue = toValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below, and only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null leaves this block with id still set, and success returns from
    // inside it. For example, if barrier2 through lineInfoLayout are all found but menu is not,
    // the block is left with id equal to R.id.menu. The remaining seven views are never looked up,
    // and the message names menu.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      // Field names follow the ids in camelCase: line_info_layout maps to lineInfoLayout, while
      // cityStopArea is already camelCase and keeps its form.
      id = R.id.cityStopArea;
      TextView cityStopArea = ViewBindings.findChildViewById(rootView, id);
      if (cityStopArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoriteStopArea;
      ImageView favoriteStopArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStopArea == null) {
        break missingId;
      }

      id = R.id.line_info_layout;
      LineInfoLayout lineInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoLayout == null) {
        break missingId;
      }

      // The same R.id.menu is bound as an ImageView in FavoritesLinesItemLineBinding. Lookups are
      // confined to this root, and this layout requires an AppCompatImageButton under it.
      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.realtime_layout;
      LinearLayout realtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout == null) {
        break missingId;
      }

      id = R.id.showScheduleGroup;
      Group showScheduleGroup = ViewBindings.findChildViewById(rootView, id);
      if (showScheduleGroup == null) {
        break missingId;
      }

      id = R.id.showSchedules;
      TextView showSchedules = ViewBindings.findChildViewById(rootView, id);
      if (showSchedules == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_value;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. A root that is not a ConstraintLayout then
      // fails with a ClassCastException instead of the missing-view message.
      return new FavoritesNextDeparturesV2GenericItemBinding((ConstraintLayout) rootView, barrier2,
          barrier3, cityStopArea, divider, favoriteStopArea, lineInfoLayout, menu, modeIconView,
          realtimeLayout, showScheduleGroup, showSchedules, stopName, toLabel, toValue);
    }
    // The numeric id is converted to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
