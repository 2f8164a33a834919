/*
 * Holds direct references to the views of the add_identity_proof_fragment layout, so callers do
 * not have to look them up again. inflate builds the view tree from the layout and passes its root
 * to bind. bind finds each required child by ID and stores them, together with the root, in an
 * immutable holder, and getRoot gives that root back to whatever displays it. If any child is
 * missing, bind throws instead of returning a partly filled holder.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;

public final class AddIdentityProofFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText backEditText;

  @NonNull
  public final TextInputLayout backLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText frontEditText;

  @NonNull
  public final TextInputLayout frontLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton validate;

  private AddIdentityProofFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText backEditText, @NonNull TextInputLayout backLayout,
      @NonNull TextView description, @NonNull TextInputEditText frontEditText,
      @NonNull TextInputLayout frontLayout, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton validate) {
    this.rootView = rootView;
    this.backEditText = backEditText;
    this.backLayout = backLayout;
    this.description = description;
    this.frontEditText = frontEditText;
    this.frontLayout = frontLayout;
    this.progress = progress;
    this.validate = validate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddIdentityProofFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand means bind always receives the inflated
    // layout's own root rather than the parent. The parent is still passed so that the root's
    // layout params are created for it.
    View root = inflater.inflate(R.layout.add_identity_proof_fragment, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIdentityProofFragmentBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so that after a break the error message names the exact view
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below. The
    // constructor is reached only when all seven views were found, so every public field is
    // non-null.
    missingId: {
      id = R.id.backEditText;
      // findChildViewById searches the descendants of rootView for the ID, and the result takes
      // the field's declared type.
      TextInputEditText backEditText = ViewBindings.findChildViewById(rootView, id);
      if (backEditText == null) {
        break missingId;
      }

      id = R.id.backLayout;
      TextInputLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frontEditText;
      TextInputEditText frontEditText = ViewBindings.findChildViewById(rootView, id);
      if (frontEditText == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      TextInputLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.validate;
      MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The cast means bind requires the layout's root view to be a ConstraintLayout.
      return new AddIdentityProofFragmentBinding((ConstraintLayout) rootView, backEditText,
          backLayout, description, frontEditText, frontLayout, progress, validate);
    }
    // Converting the numeric ID to its resource name makes the exception message show a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
