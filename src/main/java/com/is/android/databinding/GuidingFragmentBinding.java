/*
 * Gives typed access to the guiding_fragment layout: four floating action buttons, two FrameLayout
 * containers and a plain View under a ConstraintLayout root. inflate builds the tree, and bind
 * resolves seven children by id, throwing at the first missing one. The public field rootView
 * holds the root itself. The binding therefore keeps the root twice: privately as root, which
 * getRoot returns, and publicly as rootView.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class GuidingFragmentBinding implements ViewBinding {
  /**
   * Named root because the public field below already uses the name rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final FloatingActionButton newJourney;

  @NonNull
  public final FloatingActionButton rocketShortcut;

  /**
   * Same object as root; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final FrameLayout stepsFragmentContainer;

  @NonNull
  public final FloatingActionButton stopGuidance;

  private GuidingFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton back, @NonNull FrameLayout mapFragmentContainer,
      @NonNull FloatingActionButton newJourney, @NonNull FloatingActionButton rocketShortcut,
      @NonNull ConstraintLayout rootView, @NonNull View statusBarBackground,
      @NonNull FrameLayout stepsFragmentContainer, @NonNull FloatingActionButton stopGuidance) {
    this.root = root;
    this.back = back;
    this.mapFragmentContainer = mapFragmentContainer;
    this.newJourney = newJourney;
    this.rocketShortcut = rocketShortcut;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.stepsFragmentContainer = stepsFragmentContainer;
    this.stopGuidance = stopGuidance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.guiding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.newJourney;
      FloatingActionButton newJourney = ViewBindings.findChildViewById(rootView, id);
      if (newJourney == null) {
        break missingId;
      }

      id = R.id.rocket_shortcut;
      FloatingActionButton rocketShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rocketShortcut == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before statusBarBackground and the later views are
      // searched. id is not updated because this step cannot go missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.steps_fragment_container;
      FrameLayout stepsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stop_guidance;
      FloatingActionButton stopGuidance = ViewBindings.findChildViewById(rootView, id);
      if (stopGuidance == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed twice, once cast here and
      // once as rootView_.
      return new GuidingFragmentBinding((ConstraintLayout) rootView, back, mapFragmentContainer,
          newJourney, rocketShortcut, rootView_, statusBarBackground, stepsFragmentContainer,
          stopGuidance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
