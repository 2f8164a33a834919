/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a floating action button
 * and a large button. There is no inflate method, so the caller must supply an already inflated
 * view to bind. bind looks up both buttons in turn and throws, naming the first one that is
 * missing.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.homearoundme.R;

public final class HomeButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ConstraintLayout homeButtons;

  @NonNull
  public final MaterialButton largeButton;

  private HomeButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ConstraintLayout homeButtons,
      @NonNull MaterialButton largeButton) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.homeButtons = homeButtons;
    this.largeButton = largeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This lookup runs before the root is cast. If the button is missing, the missing-view
      // exception is thrown even when the root has the wrong class.
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // homeButtons is the root itself, the same object getRoot returns.
      ConstraintLayout homeButtons = (ConstraintLayout) rootView;

      id = R.id.large_button;
      MaterialButton largeButton = ViewBindings.findChildViewById(rootView, id);
      if (largeButton == null) {
        break missingId;
      }

      return new HomeButtonsLayoutBinding((ConstraintLayout) rootView, floatingActionButton,
          homeButtons, largeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
