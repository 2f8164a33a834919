/*
 * Wraps a single setting row with an icon, a title, an explanation link and an on/off switch, plus
 * the ConstraintLayout root exposed twice as rootView and container. Inflate creates the view,
 * attaches it only when asked, and always passes it to bind. Bind looks up the four children one
 * after another and builds the binding only when all are present; otherwise it throws for the
 * first missing one.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.route.R;

/**
 * A view binding class for the layout subscriptions_item_value.xml.
 */
public final class SubscriptionsItemValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, obtained in bind by a cast, so it is never a distinct child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView explanationLink;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial valueSwitch;

  private SubscriptionsItemValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView explanationLink,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull SwitchMaterial valueSwitch) {
    this.rootView = rootView;
    this.container = container;
    this.explanationLink = explanationLink;
    this.icon = icon;
    this.title = title;
    this.valueSwitch = valueSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here while attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscriptions_item_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A non-ConstraintLayout root fails this cast with ClassCastException before any child
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is explanationLink, icon, title, valueSwitch; with several views absent, the
      // exception names the earliest in this order.
      id = R.id.explanationLink;
      ImageView explanationLink = ViewBindings.findChildViewById(rootView, id);
      if (explanationLink == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueSwitch;
      SwitchMaterial valueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitch == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new SubscriptionsItemValueBinding((ConstraintLayout) rootView, container,
          explanationLink, icon, title, valueSwitch);
    }
    // The id left by the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
