/*
 * Binds the field_validation_fragment layout, a RelativeLayout holding six required children: a
 * title, a help text, a Material TextInputLayout, an EditText, an error TextView and a check
 * Button. bind resolves them in declaration order. It either returns the populated binding or
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class FieldValidationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView errorTextMessage;

  /**
   * Typed as the Material TextInputLayout, so the view with id fieldWrapper must be that class or
   * a subclass. The EditText below is looked up separately by its own id.
   */
  @NonNull
  public final TextInputLayout fieldWrapper;

  @NonNull
  public final TextView registerFormConfirmCodeHelpText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText validateField;

  private FieldValidationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkButton, @NonNull TextView errorTextMessage,
      @NonNull TextInputLayout fieldWrapper, @NonNull TextView registerFormConfirmCodeHelpText,
      @NonNull TextView title, @NonNull EditText validateField) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.errorTextMessage = errorTextMessage;
    this.fieldWrapper = fieldWrapper;
    this.registerFormConfirmCodeHelpText = registerFormConfirmCodeHelpText;
    this.title = title;
    this.validateField = validateField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, then attaches by hand when asked; a true
    // attachToParent with a null parent cannot reach addView.
    View root = inflater.inflate(R.layout.field_validation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldValidationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is left on the first null lookup with id naming that view. For example,
    // if check_button and errorTextMessage are found but fieldWrapper is not, id is
    // R.id.fieldWrapper, and title, the help text and validateField are not searched.
    missingId: {
      id = R.id.check_button;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.errorTextMessage;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.fieldWrapper;
      TextInputLayout fieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fieldWrapper == null) {
        break missingId;
      }

      // The snake_case id register_form_confirm_code_help_text backs the camelCase field
      // registerFormConfirmCodeHelpText.
      id = R.id.register_form_confirm_code_help_text;
      TextView registerFormConfirmCodeHelpText = ViewBindings.findChildViewById(rootView, id);
      if (registerFormConfirmCodeHelpText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validateField;
      EditText validateField = ViewBindings.findChildViewById(rootView, id);
      if (validateField == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a RelativeLayout fails this cast
      // with a ClassCastException.
      return new FieldValidationFragmentBinding((RelativeLayout) rootView, checkButton,
          errorTextMessage, fieldWrapper, registerFormConfirmCodeHelpText, title, validateField);
    }
    // Resolves the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
