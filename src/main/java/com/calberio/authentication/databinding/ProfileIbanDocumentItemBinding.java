/*
 * Gives typed access to a list-row layout, profile_iban_document_item: an inner container, a
 * delete button, an icon, a text for the iban number and a title, under a ConstraintLayout root.
 * inflate builds the row and passes its root to bind, which looks up the five children in a fixed
 * order and throws naming the first missing one. A returned binding therefore always holds all
 * five views.
 */
package com.calberio.authentication.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.calberio.authentication.R;

public final class ProfileIbanDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The row's only button; this layout has no update view, unlike the two document row bindings.
   */
  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final ImageView ibanIcon;

  @NonNull
  public final TextView ibanNumber;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ProfileIbanDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton delete,
      @NonNull ImageView ibanIcon, @NonNull TextView ibanNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.ibanIcon = ibanIcon;
    this.ibanNumber = ibanNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIbanDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it.
    View root = inflater.inflate(R.layout.profile_iban_document_item, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIbanDocumentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each break skips the return and reaches the error code; the block otherwise always ends by
    // returning.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: a root built from profile_document_item has container but no delete view, so this
      // lookup returns null and the exception names R.id.delete.
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iban_icon;
      ImageView ibanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibanIcon == null) {
        break missingId;
      }

      id = R.id.iban_number;
      TextView ibanNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibanNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all five lookups succeed.
      return new ProfileIbanDocumentItemBinding((ConstraintLayout) rootView, container, delete,
          ibanIcon, ibanNumber, title);
    }
    // Converts the numeric ID of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
