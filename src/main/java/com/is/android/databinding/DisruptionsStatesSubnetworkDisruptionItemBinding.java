/*
 * Binds one subnetwork disruption row, a LinearLayout holding an icon and a text view. Both
 * inflate overloads feed the inflated row into bind. bind resolves disruption_icon and then
 * disruption_text, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException with the missing view's resource name.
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

/**
 * All fields are final, so a binding keeps pointing at the views found when it was built.
 */
public final class DisruptionsStatesSubnetworkDisruptionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesSubnetworkDisruptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull TextView disruptionText) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionText = disruptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row rather than the parent, which bind must receive in order
    // to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.disruptions_states_subnetwork_disruption_item, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run icon first, then text; the first null breaks out with id still holding the id
    // that failed.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      TextView disruptionText = ViewBindings.findChildViewById(rootView, id);
      if (disruptionText == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout throws ClassCastException here.
      return new DisruptionsStatesSubnetworkDisruptionItemBinding((LinearLayout) rootView,
          disruptionIcon, disruptionText);
    }
    // For example, if only disruption_text is missing, the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
