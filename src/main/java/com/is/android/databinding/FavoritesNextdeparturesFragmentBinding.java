/*
 * Binds the favorites_nextdepartures_fragment layout: a RelativeLayout root with a ListView, a
 * SwipeRefreshLayout, a ProgressBar, a last-updated TextView, a messages container and an included
 * empty-state layout. bind resolves these by id in a fixed order and throws with the first missing
 * id's name. The included layout is wrapped in its own
 * FavoriteNextDeparturesNoFavoritesLayoutBinding, so this binding nests another binding instead of
 * holding a raw view for it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoritesNextdeparturesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included layout, not the view itself.
   */
  @NonNull
  public final FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FavoritesNextdeparturesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list, @NonNull LinearLayout messagesContainer,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_nextdepartures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If emptyview is found but last_updated is missing, id holds R.id.last_updated when the block
    // is left. The nested binding built just before is then dropped.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The include is first located by its id in this layout, then its children are bound by the
      // nested bind. Any exception from that call propagates directly rather than through this
      // block's missing-id path.
      FavoriteNextDeparturesNoFavoritesLayoutBinding binding__emptyview = FavoriteNextDeparturesNoFavoritesLayoutBinding.bind(emptyview);

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // This is the platform's android.R.id.list rather than the app's R.id, so the ListView in
      // the layout must carry that platform id.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup, including the nested bind, has succeeded.
      return new FavoritesNextdeparturesFragmentBinding((RelativeLayout) rootView, binding__emptyview,
          lastUpdated, list, messagesContainer, progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
