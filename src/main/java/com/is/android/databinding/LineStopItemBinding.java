/*
 * Inflates the line_stop_item layout, or wraps an existing view, holding its LinearLayout root and
 * five required children: accessibility icon, city and name texts, a ConnectedLinesFlowLayout, and
 * an inner info layout. Both inflate overloads pass the layout root to bind. bind looks each id up
 * in turn and throws NullPointerException for the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.schedules.stops.ConnectedLinesFlowLayout;

public final class LineStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConnectedLinesFlowLayout connectedLineFlowLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stopInfoLayout;

  private LineStopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull TextView city,
      @NonNull ConnectedLinesFlowLayout connectedLineFlowLayout, @NonNull TextView name,
      @NonNull LinearLayout stopInfoLayout) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.city = city;
    this.connectedLineFlowLayout = connectedLineFlowLayout;
    this.name = name;
    this.stopInfoLayout = stopInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root, not parent, which is the view bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.line_stop_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.connected_line_flow_layout;
      ConnectedLinesFlowLayout connectedLineFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLineFlowLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stop_info_layout;
      LinearLayout stopInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoLayout == null) {
        break missingId;
      }

      // The cast is applied only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LineStopItemBinding((LinearLayout) rootView, accessibilityInfo, city,
          connectedLineFlowLayout, name, stopInfoLayout);
    }
    // id is whichever of the five ids broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
