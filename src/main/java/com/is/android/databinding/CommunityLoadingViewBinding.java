/*
 * Wraps the community_loading_view layout, a LinearLayout root with one progress bar. With a
 * single view to find, bind does one lookup and throws directly when it fails, without a labeled
 * block. inflate builds the tree and passes it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code community_loading_view.xml}.
 *
 * @see CommunityLoadingViewBinding#bind(View)
 * @see CommunityLoadingViewBinding#inflate(LayoutInflater)
 * @see CommunityLoadingViewBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunityLoadingViewBinding implements ViewBinding {
  /**
   * This is the root of the layout, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the specified id: {@code progressBar}
   *
   * @see CommunityLoadingViewBinding#bind(View)
   */
  @NonNull
  public final ProgressBar progressBar;

  private CommunityLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the layout's root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.community_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      // The message carries the resource name of R.id.progressBar, the only id checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CommunityLoadingViewBinding((LinearLayout) rootView, progressBar);
  }
}
