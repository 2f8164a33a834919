/*
 * Gives typed access to the map_line_selector_activity layout: a RelativeLayout root holding a
 * RecyclerView and a Toolbar. inflate builds the tree and passes it to bind, which finds both
 * children by ID before calling the private constructor. If either is absent, bind instead throws
 * NullPointerException naming the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapLineSelectorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mlsaRecyclerView;

  @NonNull
  public final Toolbar mlsaToolbar;

  private MapLineSelectorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mlsaRecyclerView, @NonNull Toolbar mlsaToolbar) {
    this.rootView = rootView;
    this.mlsaRecyclerView = mlsaRecyclerView;
    this.mlsaToolbar = mlsaToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own RelativeLayout. parent, when
    // given, only supplies layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.map_line_selector_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineSelectorActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The recycler view is checked before the toolbar, so if both are missing the message names
    // mlsa_recycler_view.
    missingId: {
      id = R.id.mlsa_recycler_view;
      RecyclerView mlsaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mlsaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mlsa_toolbar;
      Toolbar mlsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mlsaToolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new MapLineSelectorActivityBinding((RelativeLayout) rootView, mlsaRecyclerView,
          mlsaToolbar);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
