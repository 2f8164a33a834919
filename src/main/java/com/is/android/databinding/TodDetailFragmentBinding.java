/*
 * Turns an inflated tod_detail_fragment layout into a holder of ten typed view references: the
 * ConstraintLayout root plus nine children found by ID. inflate never lets LayoutInflater attach
 * the view; it adds the root to the parent only on request and then calls bind. bind looks up the
 * nine IDs in declaration order and throws on the first one missing, so no instance exists with a
 * null field. The fields are final and public, so callers read them directly once bind returns.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class TodDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final FrameLayout map;

  /**
   * A second ConstraintLayout, separate from the root; it is found by ID rather than taken from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton refreshButton;

  private TodDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView detailBottomSheet,
      @NonNull MaterialButton detailPrimaryActionButton, @NonNull FrameLayout map,
      @NonNull ConstraintLayout offlineContainer, @NonNull ImageView offlineImage,
      @NonNull TextView offlineText, @NonNull ProgressBar progress,
      @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.map = map;
    this.offlineContainer = offlineContainer;
    this.offlineImage = offlineImage;
    this.offlineText = offlineText;
    this.progress = progress;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root, which bind needs; the
    // parent still supplies layout params, and the view is attached explicitly below only when
    // asked.
    View root = inflater.inflate(R.layout.tod_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path with id already set to the ID that
    // was searched for. For example, if progress is missing, id equals R.id.progress and the
    // message names that resource.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBottomSheet;
      MaterialCardView detailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomSheet == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      ConstraintLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offlineImage;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.offlineText;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // All nine lookups succeeded; the unchecked cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new TodDetailFragmentBinding((ConstraintLayout) rootView, coordinator,
          detailBottomSheet, detailPrimaryActionButton, map, offlineContainer, offlineImage,
          offlineText, progress, refreshButton);
    }
    // Reached only through a break; a NullPointerException carrying the resource name signals the
    // absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
