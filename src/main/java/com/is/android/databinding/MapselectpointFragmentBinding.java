/*
 * Gives typed access to the mapselectpoint_fragment layout, a RelativeLayout root with an address
 * text, a big marker image, a map container and a progress bar. inflate builds the tree and
 * delegates to bind, which requires all four children. If one is not found, bind throws
 * NullPointerException naming the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapselectpointFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final ProgressBar progressBar;

  private MapselectpointFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView bigMarker, @NonNull RelativeLayout map,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bigMarker = bigMarker;
    this.map = map;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's root; the optional attach
    // happens just below.
    View root = inflater.inflate(R.layout.mapselectpoint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapselectpointFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order addressText, bigMarker, map, progressBar. The first null breaks out
    // with id set to that view's ID, and later views are not looked up.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bigMarker;
      ImageView bigMarker = ViewBindings.findChildViewById(rootView, id);
      if (bigMarker == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a RelativeLayout.
      return new MapselectpointFragmentBinding((RelativeLayout) rootView, addressText, bigMarker,
          map, progressBar);
    }
    // getResourceName gives the ID's resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
