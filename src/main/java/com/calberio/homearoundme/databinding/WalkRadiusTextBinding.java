/*
 * Binds a layout whose root is a MaterialCardView and which holds a required walk_text TextView,
 * throwing an error that names the id if that view is absent.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class WalkRadiusTextBinding implements ViewBinding {

  private final MaterialCardView rootView;

  public final MaterialCardView container;

  public final TextView walkText;

  private WalkRadiusTextBinding(MaterialCardView rootView,
      MaterialCardView container, TextView walkText) {
    this.rootView = rootView;
    this.container = container;
    this.walkText = walkText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static WalkRadiusTextBinding bind(View rootView) {
    // container is the root view cast directly, so it is the same object that getRoot returns.
    MaterialCardView container = (MaterialCardView) rootView;

    int id = R.id.walk_text;
    TextView walkText = ViewBindings.findChildViewById(rootView, id);
    // A layout without walk_text fails here with the resource name in the message, not later with
    // a bare null.
    if (walkText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WalkRadiusTextBinding((MaterialCardView) rootView, container, walkText);
  }
}
