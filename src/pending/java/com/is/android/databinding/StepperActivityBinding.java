/*
 * Binds stepper_activity, a RelativeLayout root with nine required children. They are three
 * LinearLayouts, a CircleStepperIndicator, a FrameLayout, an ImageView, two TextViews and an
 * androidx Toolbar. The inflate overloads create the layout detached, add it to a parent only on
 * request, and hand the root to bind. bind looks up every child by id in a fixed order and builds
 * the binding only if all are present; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.stepper.CircleStepperIndicator;

public final class StepperActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout buttonArea;

  /**
   * Typed as the project's CircleStepperIndicator, so a view with this id of any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleStepperIndicator dots;

  /**
   * Held only as a FrameLayout reference; nothing in this class adds content to it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView subToolbar;

  @NonNull
  public final TextView text;

  /**
   * This is androidx.appcompat's Toolbar, not android.widget.Toolbar, so a platform Toolbar with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private StepperActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout buttonArea, @NonNull CircleStepperIndicator dots,
      @NonNull FrameLayout fragment, @NonNull ImageView iconNext, @NonNull LinearLayout next,
      @NonNull TextView subToolbar, @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonArea = buttonArea;
    this.dots = dots;
    this.fragment = fragment;
    this.iconNext = iconNext;
    this.next = next;
    this.subToolbar = subToolbar;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; when attachToParent is true, the
    // check below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.stepper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out at its first null. Because id is updated before each lookup, the
    // error always names the view whose search failed.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      // The assignment casts to CircleStepperIndicator, so finding a plain View here throws
      // ClassCastException instead of the missing-id message.
      id = R.id.dots;
      CircleStepperIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      TextView subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The toolbar is looked up last, so when several views are missing it is reported only if
      // the eight lookups before it succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root throws if the inflated layout has a different root
      // type.
      return new StepperActivityBinding((RelativeLayout) rootView, back, buttonArea, dots, fragment,
          iconNext, next, subToolbar, text, toolbar);
    }
    // id still holds the failed lookup, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
