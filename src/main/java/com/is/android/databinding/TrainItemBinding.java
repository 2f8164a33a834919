/*
 * Binds the train_item layout: a LinearLayout root with a nested LinearLayout, container_modes,
 * and a name TextView. inflate optionally attaches the view after inflating and then calls bind.
 * bind searches the two IDs in order and throws for the first missing one, so a TrainItemBinding
 * always holds both children.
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

public final class TrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  private TrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModes, @NonNull TextView name) {
    this.rootView = rootView;
    this.containerModes = containerModes;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of the parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainItemBinding bind(@NonNull View rootView) {
    int id;
    // If container_modes is missing, the name lookup never runs; the error always names the first
    // ID that fails.
    missingId: {
      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so another root type throws
      // ClassCastException.
      return new TrainItemBinding((LinearLayout) rootView, containerModes, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
