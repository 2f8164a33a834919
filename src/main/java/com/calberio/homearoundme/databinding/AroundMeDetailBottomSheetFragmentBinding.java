/*
 * Inflates or wraps the detail bottom sheet layout, whose root is a NestedScrollView, and resolves
 * the FrameLayout that holds the selected item's detail view. bind makes a single lookup by id and
 * throws with the resource name when it fails. A binding it returns therefore has a non-null
 * container.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

/**
 * Holds the detail bottom sheet: a scrolling root around the container that the detail view of
 * the selected item is added to.
 */
public final class AroundMeDetailBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout detailRootView;

  private AroundMeDetailBottomSheetFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout detailRootView) {
    this.rootView = rootView;
    this.detailRootView = detailRootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.around_me_detail_bottom_sheet_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.detailRootView;
    // findChildViewById searches the views under rootView for the container's id.
    FrameLayout detailRootView = ViewBindings.findChildViewById(rootView, id);
    if (detailRootView == null) {
      // getResourceName gives the id's package:type/name form, so the message names the view the
      // layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast last; a layout whose root is not a NestedScrollView throws
    // ClassCastException here.
    return new AroundMeDetailBottomSheetFragmentBinding((NestedScrollView) rootView, detailRootView);
  }
}
