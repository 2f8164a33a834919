/*
 * Gives typed access to a list-row layout, profile_document_item_empty: an inner container, title
 * and status description texts, and an update button, under a ConstraintLayout root. inflate
 * builds the row and passes its root to bind, which looks up the four children in order and throws
 * naming the first missing one. It does not require a status view, so any ConstraintLayout root
 * holding these four IDs binds, including one built from profile_document_item.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calberio.authentication.R;

public final class ProfileDocumentItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton update;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ProfileDocumentItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView statusDescription,
      @NonNull TextView title, @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.container = container;
    this.statusDescription = statusDescription;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDocumentItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root gets layout params for parent but stays
    // detached.
    View root = inflater.inflate(R.layout.profile_document_item_empty, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocumentItemEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // A break jumps to the error code below; the block can only end by returning, so that code
    // runs only on a failed lookup.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No status lookup occurs, so a status view in the layout is neither required nor exposed.
      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all four lookups and fails only here with
      // ClassCastException.
      return new ProfileDocumentItemEmptyBinding((ConstraintLayout) rootView, container,
          statusDescription, title, update);
    }
    // The message names whichever ID was being looked up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
