/*
 * Binds the proof-loading dialog layout to its two buttons, one for choosing a file and one for
 * taking a picture. inflate builds the tree and calls bind, which requires both buttons and a
 * LinearLayout root and throws if either button is missing. Click handling is left to whoever
 * holds the binding.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class DialogLoadProofBinding implements ViewBinding {
  /**
   * Returned by getRoot(); comes from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDialogLoadProofChooseFile;

  @NonNull
  public final MaterialButton buttonDialogLoadProofTakePicture;

  private DialogLoadProofBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDialogLoadProofChooseFile,
      @NonNull MaterialButton buttonDialogLoadProofTakePicture) {
    this.rootView = rootView;
    this.buttonDialogLoadProofChooseFile = buttonDialogLoadProofChooseFile;
    this.buttonDialogLoadProofTakePicture = buttonDialogLoadProofTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static DialogLoadProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_load_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the choose-file button first, so when both buttons are absent the message names only
   * that one.
   */
  @NonNull
  public static DialogLoadProofBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_dialog_load_proof_choose_file;
      MaterialButton buttonDialogLoadProofChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogLoadProofChooseFile == null) {
        break missingId;
      }

      id = R.id.button_dialog_load_proof_take_picture;
      MaterialButton buttonDialogLoadProofTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogLoadProofTakePicture == null) {
        break missingId;
      }

      // Reached only when both buttons were found.
      return new DialogLoadProofBinding((LinearLayout) rootView, buttonDialogLoadProofChooseFile,
          buttonDialogLoadProofTakePicture);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
