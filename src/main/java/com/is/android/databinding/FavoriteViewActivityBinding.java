/*
 * Wraps the inflated favorite_view_activity tree, rooted in a RelativeLayout, and exposes a
 * FrameLayout and an androidx Toolbar. inflate creates the tree and hands it to bind. bind checks
 * both children before the private constructor runs, and throws a NullPointerException naming the
 * first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoriteViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout favorite;

  @NonNull
  public final Toolbar toolbar;

  private FavoriteViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout favorite, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.favorite;
      FrameLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be the androidx Toolbar class; a platform Toolbar under this id fails the
      // assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after both lookups
      // pass.
      return new FavoriteViewActivityBinding((RelativeLayout) rootView, favorite, toolbar);
    }
    // With only the toolbar absent, the message ends in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
