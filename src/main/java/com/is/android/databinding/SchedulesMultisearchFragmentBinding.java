/*
 * Binds the schedules multisearch screen: a LinearLayout root with an AppCompat SearchView used as
 * a filter, a RecyclerView of stops and a search container. inflate reads the layout and passes
 * its root to bind. bind requires all three children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesMultisearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat SearchView, not the framework android.widget one.
   */
  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final RecyclerView recycleStops;

  @NonNull
  public final FrameLayout searchContainer;

  private SchedulesMultisearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView filterSearchView, @NonNull RecyclerView recycleStops,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.filterSearchView = filterSearchView;
    this.recycleStops = recycleStops;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attaching is always false; any
    // requested add is done on the next lines.
    View root = inflater.inflate(R.layout.schedules_multisearch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves that id for the error message.
    missingId: {
      id = R.id.filter_search_view;
      SearchView filterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.recycleStops;
      RecyclerView recycleStops = ViewBindings.findChildViewById(rootView, id);
      if (recycleStops == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Reached only when every child is found; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new SchedulesMultisearchFragmentBinding((LinearLayout) rootView, filterSearchView,
          recycleStops, searchContainer);
    }
    // Converts the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
