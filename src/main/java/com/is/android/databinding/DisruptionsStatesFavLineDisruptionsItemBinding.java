/*
 * Holds the views of the fav line disruptions item: a LinearLayout root, also exposed as
 * disruptionsStatesHeaderContainer, plus the disruptions layout, the header, the line and mode
 * icons and the stop name. inflate builds the item and passes its root to bind. bind looks up five
 * children by id in a fixed order and throws, naming the first one missing.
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
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

public final class DisruptionsStatesFavLineDisruptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disruptionsLayout;

  @NonNull
  public final LinearLayout disruptionsStatesHeaderContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final TextView stopName;

  private DisruptionsStatesFavLineDisruptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disruptionsLayout,
      @NonNull LinearLayout disruptionsStatesHeaderContainer, @NonNull LinearLayout header,
      @NonNull LineIconViewV2 lineIconView, @NonNull ModeIconView modeIconView,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.disruptionsLayout = disruptionsLayout;
    this.disruptionsStatesHeaderContainer = disruptionsStatesHeaderContainer;
    this.header = header;
    this.lineIconView = lineIconView;
    this.modeIconView = modeIconView;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the item is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand after inflating detached; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    // Lookups run disruptions_layout, header, line_icon_view, mode_icon_view, then stop_name; the
    // first null breaks out with id naming that view, so later views are never checked.
    missingId: {
      id = R.id.disruptions_layout;
      LinearLayout disruptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsLayout == null) {
        break missingId;
      }

      // The header container is the root itself, so no lookup or failure is possible and id keeps
      // the disruptions_layout value.
      LinearLayout disruptionsStatesHeaderContainer = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // rootView and disruptionsStatesHeaderContainer refer to the same view; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DisruptionsStatesFavLineDisruptionsItemBinding((LinearLayout) rootView,
          disruptionsLayout, disruptionsStatesHeaderContainer, header, lineIconView, modeIconView,
          stopName);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
