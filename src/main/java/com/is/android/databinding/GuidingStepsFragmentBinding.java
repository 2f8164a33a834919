/*
 * Binds the steps screen layout, whose root must be a ConstraintLayout, to typed fields for the
 * step list, the next and previous buttons, the stepper background and the indicator. Both inflate
 * overloads inflate the layout detached, attach it afterwards only when asked, and pass the
 * inflated root to bind. bind looks up all five children in a fixed order and throws, naming the
 * first one that is absent, before any binding is built.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public final class GuidingStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuidingStepsRecyclerView guidingStepsRecyclerView;

  @NonNull
  public final ImageButton nextStepButton;

  @NonNull
  public final ImageButton previousStepButton;

  @NonNull
  public final View stepperBg;

  @NonNull
  public final CircleIndicator2 stepperIndicator;

  private GuidingStepsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidingStepsRecyclerView guidingStepsRecyclerView,
      @NonNull ImageButton nextStepButton, @NonNull ImageButton previousStepButton,
      @NonNull View stepperBg, @NonNull CircleIndicator2 stepperIndicator) {
    this.rootView = rootView;
    this.guidingStepsRecyclerView = guidingStepsRecyclerView;
    this.nextStepButton = nextStepButton;
    this.previousStepButton = previousStepButton;
    this.stepperBg = stepperBg;
    this.stepperIndicator = stepperIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params have no container to
    // resolve against and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, which is
    // what bind needs, while a non-null parent can still supply layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.guiding_steps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingStepsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guidingStepsRecyclerView;
      GuidingStepsRecyclerView guidingStepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      ImageButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.previousStepButton;
      ImageButton previousStepButton = ViewBindings.findChildViewById(rootView, id);
      if (previousStepButton == null) {
        break missingId;
      }

      id = R.id.stepperBg;
      View stepperBg = ViewBindings.findChildViewById(rootView, id);
      if (stepperBg == null) {
        break missingId;
      }

      id = R.id.stepperIndicator;
      CircleIndicator2 stepperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepperIndicator == null) {
        break missingId;
      }

      // The cast only holds when the layout root is a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after all five children were found.
      return new GuidingStepsFragmentBinding((ConstraintLayout) rootView, guidingStepsRecyclerView,
          nextStepButton, previousStepButton, stepperBg, stepperIndicator);
    }
    // id is the last value assigned before the break, so the message names exactly the first child
    // that was missing and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
