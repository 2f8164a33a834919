/*
 * Binds the lines screen of the schedules section: a LinearLayout root holding a fast-scroll list,
 * a search container and an AppCompat SearchView. inflate reads the layout and passes its root to
 * bind. bind requires all three children by id and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesLinesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recycleViewLines;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * This is the AppCompat SearchView, not the framework android.widget one.
   */
  @NonNull
  public final SearchView searchView2;

  private SchedulesLinesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recycleViewLines, @NonNull FrameLayout searchContainer,
      @NonNull SearchView searchView2) {
    this.rootView = rootView;
    this.recycleViewLines = recycleViewLines;
    this.searchContainer = searchContainer;
    this.searchView2 = searchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attaching is always false here; the add
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.schedules_lines_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.recycle_view_lines;
      FastScrollRecyclerView recycleViewLines = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLines == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view2;
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      // Runs only when all three children are found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new SchedulesLinesFragmentBinding((LinearLayout) rootView, recycleViewLines,
          searchContainer, searchView2);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
