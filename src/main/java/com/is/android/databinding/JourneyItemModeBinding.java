/*
 * Wraps the journey_item_mode layout, a ConstraintLayout holding a single AppCompatImageView,
 * modeIcon. Both inflate overloads inflate detached and then call bind, which also works on a view
 * inflated elsewhere. bind either returns a complete binding or throws, naming the missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class JourneyItemModeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView modeIcon;

  private JourneyItemModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modeIcon) {
    this.rootView = rootView;
    this.modeIcon = modeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is done separately after inflation, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.journey_item_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyItemModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modeIcon;
      AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      // Reached only when modeIcon was found; the cast requires the root to be a ConstraintLayout.
      return new JourneyItemModeBinding((ConstraintLayout) rootView, modeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
