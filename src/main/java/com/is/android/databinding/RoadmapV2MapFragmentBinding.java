/*
 * Holds typed references to the views of the roadmap map-fragment layout, whose LinearLayout root
 * contains nine required children, among them a map frame, previous and next image buttons, an
 * info text and a circular progress indicator. Both inflate overloads create the layout and pass
 * the new root to bind. bind looks up every child by id and builds the object only when all nine
 * are found. Once built, an instance does not change; callers read its public final fields and
 * getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.is.android.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

/**
 * The constructor is private and is called only after every lookup in bind succeeds, so all fields
 * are non-null.
 */
public final class RoadmapV2MapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView additionnalInfos;

  @NonNull
  public final LinearLayout additionnalInfosContainer;

  @NonNull
  public final View bgProgress;

  @NonNull
  public final FrameLayout genericMap;

  @NonNull
  public final ImageButton mapNext;

  @NonNull
  public final ImageButton mapPrevious;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final GenericMapTouchableWrapperLayout touchableWrapperContainer;

  private RoadmapV2MapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView additionnalInfos,
      @NonNull LinearLayout additionnalInfosContainer, @NonNull View bgProgress,
      @NonNull FrameLayout genericMap, @NonNull ImageButton mapNext,
      @NonNull ImageButton mapPrevious, @NonNull CircularProgressIndicator progress,
      @NonNull GenericMapTouchableWrapperLayout touchableWrapperContainer) {
    // The root stays private and is exposed only through getRoot, which is typed as LinearLayout
    // so callers need no cast.
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.additionnalInfos = additionnalInfos;
    this.additionnalInfosContainer = additionnalInfosContainer;
    this.bgProgress = bgProgress;
    this.genericMap = genericMap;
    this.mapNext = mapNext;
    this.mapPrevious = mapPrevious;
    this.progress = progress;
    this.touchableWrapperContainer = touchableWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.roadmap_v2_map_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in this fixed order and the first null breaks out. For example, if
    // actions_container is found but additionnal_infos is not, id is left as
    // R.id.additionnal_infos and that is the name reported.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.additionnal_infos;
      TextView additionnalInfos = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfos == null) {
        break missingId;
      }

      id = R.id.additionnal_infos_container;
      LinearLayout additionnalInfosContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfosContainer == null) {
        break missingId;
      }

      id = R.id.bg_progress;
      View bgProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgProgress == null) {
        break missingId;
      }

      id = R.id.generic_map;
      FrameLayout genericMap = ViewBindings.findChildViewById(rootView, id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.map_next;
      ImageButton mapNext = ViewBindings.findChildViewById(rootView, id);
      if (mapNext == null) {
        break missingId;
      }

      id = R.id.map_previous;
      ImageButton mapPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mapPrevious == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.touchable_wrapper_container;
      GenericMapTouchableWrapperLayout touchableWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchableWrapperContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type passed to bind
      // throws ClassCastException here.
      return new RoadmapV2MapFragmentBinding((LinearLayout) rootView, actionsContainer,
          additionnalInfos, additionnalInfosContainer, bgProgress, genericMap, mapNext, mapPrevious,
          progress, touchableWrapperContainer);
    }
    // This point is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name so the message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Here the NullPointerException signals a layout that lacks a required id, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
