/*
 * Holds typed references to the input_iban_fragment layout: a ScrollView root with a form of
 * paired TextInputLayout and TextInputEditText fields for iban, address, postal code, city and
 * country, plus a confirm button, a progress indicator and two guidelines. inflate builds the
 * layout and passes its root to bind, which can also be called on a root built elsewhere. bind
 * checks fifteen children one after another and throws naming the first absent one, so every field
 * of a returned instance is non-null. The root is reachable twice, through getRoot and the
 * rootScrollView field, and both give the same object.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;

/**
 * Immutable after construction; all view references are fixed when bind succeeds.
 */
public final class InputIbanFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each TextInputLayout wraps the matching TextInputEditText: hint and error display belong to
   * the layout, while the typed text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextInputEditText cityInputText;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final TextInputEditText countryInputText;

  /**
   * A ConstraintLayout inside the scroll root, distinct from rootView, that holds the form fields.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout ibanInputLayout;

  @NonNull
  public final TextInputEditText ibanInputText;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final TextInputEditText postalCodeInputText;

  /**
   * Bound like any other child, so the layout must contain it even if it is usually hidden.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same object as rootView
   * and does not need the root to carry an android:id.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private InputIbanFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout cityInputLayout, @NonNull TextInputEditText cityInputText,
      @NonNull MaterialButton confirm, @NonNull TextInputLayout countryInputLayout,
      @NonNull TextInputEditText countryInputText, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputLayout ibanInputLayout, @NonNull TextInputEditText ibanInputText,
      @NonNull TextInputEditText inputAddress, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutPostalCode,
      @NonNull TextInputEditText postalCodeInputText, @NonNull CircularProgressIndicator progress,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.cityInputLayout = cityInputLayout;
    this.cityInputText = cityInputText;
    this.confirm = confirm;
    this.countryInputLayout = countryInputLayout;
    this.countryInputText = countryInputText;
    this.formContainer = formContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ibanInputLayout = ibanInputLayout;
    this.ibanInputText = ibanInputText;
    this.inputAddress = inputAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.postalCodeInputText = postalCodeInputText;
    this.progress = progress;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that rootScrollView holds.
    return rootView;
  }

  @NonNull
  public static InputIbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params suited to parent;
    // adding it is left to the check below.
    View root = inflater.inflate(R.layout.input_iban_fragment, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before bind runs, so a failed lookup leaves it attached.
    return bind(root);
  }

  @NonNull
  public static InputIbanFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each break skips the return and reaches the error code below; the block ends only by
    // returning, so that code runs only after a failed lookup.
    missingId: {
      // Lookups run in this order and stop at the first null; for example, if only
      // postal_code_input_text is missing, the thirteen earlier lookups succeed, id holds
      // R.id.postal_code_input_text and the message names it.
      id = R.id.city_input_layout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.city_input_text;
      TextInputEditText cityInputText = ViewBindings.findChildViewById(rootView, id);
      if (cityInputText == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.country_input_layout;
      TextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.country_input_text;
      TextInputEditText countryInputText = ViewBindings.findChildViewById(rootView, id);
      if (countryInputText == null) {
        break missingId;
      }

      // This ID is camelCase while the others are snake_case; each must match the layout's
      // android:id exactly or the lookup returns null.
      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iban_input_layout;
      TextInputLayout ibanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputLayout == null) {
        break missingId;
      }

      id = R.id.iban_input_text;
      TextInputEditText ibanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputText == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_postal_code;
      TextInputLayout inputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_input_text;
      TextInputEditText postalCodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed; a root that is not a ScrollView
      // fails here with ClassCastException, not with the missing-view message.
      ScrollView rootScrollView = (ScrollView) rootView;

      // Casting the same reference again cannot fail, since the cast just above already succeeded.
      return new InputIbanFragmentBinding((ScrollView) rootView, cityInputLayout, cityInputText,
          confirm, countryInputLayout, countryInputText, formContainer, guidelineEnd, guidelineStart,
          ibanInputLayout, ibanInputText, inputAddress, inputLayoutAddress, inputLayoutPostalCode,
          postalCodeInputText, progress, rootScrollView);
    }
    // Maps the stored numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any missing child ends the call with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
