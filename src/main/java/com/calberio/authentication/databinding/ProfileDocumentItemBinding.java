/*
 * Gives typed access to a list-row layout, profile_document_item: an inner container, title,
 * status and status description texts, and an update button, under a ConstraintLayout root.
 * inflate builds the row and passes its root to bind, which looks up five children in a fixed
 * order and throws naming the first one missing. A returned binding therefore always has all five
 * views.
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

public final class ProfileDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child separate from the root; both are ConstraintLayouts, so they must not
   * be confused when changing padding or click handling.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * status is the one view this row has that profile_document_item_empty lacks, so binding that
   * layout here fails at this lookup.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton update;

  /**
   * Private, so instances come only from bind with every view already checked for null.
   */
  private ProfileDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView status,
      @NonNull TextView statusDescription, @NonNull TextView title,
      @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.container = container;
    this.status = status;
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
  public static ProfileDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params for parent without
    // adding it to parent.
    View root = inflater.inflate(R.layout.profile_document_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocumentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Every break leads to the error code below; the block itself always ends by returning.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: given a root built from profile_document_item_empty, container is found, this
      // lookup returns null, and the exception names R.id.status.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root and runs only after all five lookups succeed.
      return new ProfileDocumentItemBinding((ConstraintLayout) rootView, container, status,
          statusDescription, title, update);
    }
    // Maps the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
