/*
 * Gives typed access to the search-on-map row through plain view binding. No data variables and no
 * child fields are involved, only the root ConstraintLayout. inflate always inflates detached and
 * then adds the view to the parent itself when asked. bind wraps an existing view.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.search.R;

/**
 * Typed access to the views of search_item_search_map, the "search on the map" row.
 */
public final class SearchItemSearchMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private SearchItemSearchMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that adding to the parent is done only on the next line. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.search_item_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSearchMapBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new SearchItemSearchMapBinding((ConstraintLayout) rootView);
  }
}
