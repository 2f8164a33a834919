/*
 * Holds typed references to the journey_item_line layout, a ConstraintLayout with two
 * AppCompatImageView children and a Space. inflate produces the view and hands it to bind. bind
 * resolves disruptionIcon, lineIcon and space in that order and throws, naming the first one not
 * found; the private constructor runs only when all three exist.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class JourneyItemLineBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView disruptionIcon;

  public final AppCompatImageView lineIcon;

  public final Space space;

  private JourneyItemLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView disruptionIcon, @NonNull AppCompatImageView lineIcon,
      @NonNull Space space) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.lineIcon = lineIcon;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attaching happens through addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.journey_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyItemLineBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name the view whose search returned
    // null.
    missingId: {
      id = R.id.disruptionIcon;
      AppCompatImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.lineIcon;
      AppCompatImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new JourneyItemLineBinding((ConstraintLayout) rootView, disruptionIcon, lineIcon,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
