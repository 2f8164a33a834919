/*
 * Binds the favorites_nextdepartures_v2_fragment layout, rooted at a FrameLayout, to five child
 * views. They are a FavoriteNextDepartureV2PlaceHolder, a FrameLayout list container, a
 * SwipeRefreshLayout, a RecyclerView and a ConstraintLayout held in the spinner field. The inflate
 * overloads build the tree and pass it to bind, which checks each id in turn and throws naming the
 * first absent one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDepartureV2PlaceHolder;

public final class FavoritesNextdeparturesV2FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as the custom view class directly, not wrapped in a nested binding. A view with this
   * id of another class therefore fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final FavoriteNextDepartureV2PlaceHolder emptyView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Declared as a ConstraintLayout, so the view under R.id.spinner must be that class or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout spinner;

  private FavoritesNextdeparturesV2FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FavoriteNextDepartureV2PlaceHolder emptyView,
      @NonNull FrameLayout listContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView resultsList, @NonNull ConstraintLayout spinner) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_nextdepartures_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, with emptyView and
    // list_container present but refreshLayout absent, id is left as R.id.refreshLayout and
    // results_list and spinner are never searched.
    missingId: {
      id = R.id.emptyView;
      FavoriteNextDepartureV2PlaceHolder emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The same refreshLayout id is also used in FavoritesNextdeparturesFragmentBinding. Each
      // search is confined to its own root, so the two layouts do not interfere.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Built only after all five views were found, and the root must be a FrameLayout for this
      // cast to pass.
      return new FavoritesNextdeparturesV2FragmentBinding((FrameLayout) rootView, emptyView,
          listContainer, refreshLayout, resultsList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
