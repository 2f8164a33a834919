/*
 * Declares typed references to the views of the change-address form, along with a bindable slot
 * for its ChangeAddressViewModel. The constructor passes the binding component, root and
 * local-field count to ViewDataBinding and stores the views it receives. Because the class is
 * abstract and performs no lookups itself, only a subclass can supply these views and create an
 * instance.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel;

public abstract class AuthenticationChangeAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText changePasswordConfirmation;

  @NonNull
  public final TextView formHeader;

  /**
   * The two guidelines are layout anchors that other views align to; they draw nothing themselves.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputLayout stifResetConfirmPassword;

  @NonNull
  public final AppCompatTextView tvError;

  @Bindable
  protected ChangeAddressViewModel mViewModel;

  /**
   * The views arrive already resolved, in the order listed. _localFieldCount tells the base class
   * how many observable local fields it must track.
   */
  public AuthenticationChangeAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnConfirm,
      TextInputEditText changePasswordConfirmation, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextInputEditText inputAddress, TextInputLayout inputLayoutAddress,
      TextInputLayout inputLayoutPostalCode, MaterialCardView mainForm, TextInputEditText postalCode,
      TextInputLayout stifResetConfirmPassword, AppCompatTextView tvError) {
    // The base constructor has to run first, so that ViewDataBinding holds the root and binding
    // component before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.changePasswordConfirmation = changePasswordConfirmation;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputAddress = inputAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.mainForm = mainForm;
    this.postalCode = postalCode;
    this.stifResetConfirmPassword = stifResetConfirmPassword;
    this.tvError = tvError;
  }
}
