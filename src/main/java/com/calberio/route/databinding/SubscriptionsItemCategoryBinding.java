/*
 * Wraps the views of one category row so callers reach its title, description, information link
 * and separator as typed fields instead of repeated lookups. Callers either inflate the layout
 * through inflate, which always hands the new root to bind, or pass an already inflated root
 * straight to bind. Both paths end in the private constructor, which only stores the references it
 * is given.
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

import com.calberio.route.R;

/**
 * A view binding class for the layout subscriptions_item_category.xml.
 */
public final class SubscriptionsItemCategoryBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the container field holds this same object, not a
   * separate child view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView informationLink;

  @NonNull
  public final View informationLinkSeparator;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every required child.
   */
  private SubscriptionsItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull ImageView informationLink, @NonNull View informationLinkSeparator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.informationLink = informationLink;
    this.informationLinkSeparator = informationLinkSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.subscriptions_item_category, parent, false);
    // The view is added here instead, so when attachToParent is true the parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order (description, informationLink, informationLinkSeparator,
   * title) and stops at the first one missing.
   */
  @NonNull
  public static SubscriptionsItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      // Container is the root itself, so it needs no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.informationLink;
      ImageView informationLink = ViewBindings.findChildViewById(rootView, id);
      if (informationLink == null) {
        break missingId;
      }

      id = R.id.informationLinkSeparator;
      View informationLinkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (informationLinkSeparator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubscriptionsItemCategoryBinding((ConstraintLayout) rootView, container,
          description, informationLink, informationLinkSeparator, title);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
