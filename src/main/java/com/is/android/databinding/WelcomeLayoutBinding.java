/*
 * Binds the welcome screen layout: a ConstraintLayout root holding an application name, an image
 * and a welcome label. inflate creates the tree and passes the root to bind. bind finds the three
 * children in order and throws on the first one absent. welcomeContainer is not looked up at all;
 * it is the root itself, so it refers to the same object getRoot returns.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applicationName;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout welcomeContainer;

  @NonNull
  public final AppCompatTextView welcomeLabel;

  /**
   * Private; bind calls it only after all lookups succeed.
   */
  private WelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applicationName, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout welcomeContainer, @NonNull AppCompatTextView welcomeLabel) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.image = image;
    this.welcomeContainer = welcomeContainer;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the layout root is returned; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The three lookups run in this order, and the first absent ID is the one reported.
      id = R.id.application_name;
      AppCompatTextView applicationName = ViewBindings.findChildViewById(rootView, id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Needs no null check because the root is already in hand, but the cast runs before the
      // welcome_label lookup, so a root of another type throws ClassCastException even if
      // welcome_label is missing.
      ConstraintLayout welcomeContainer = (ConstraintLayout) rootView;

      id = R.id.welcome_label;
      AppCompatTextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      return new WelcomeLayoutBinding((ConstraintLayout) rootView, applicationName, image,
          welcomeContainer, welcomeLabel);
    }
    // id holds the last ID tried, here the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
